package app.transport;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.chat.ChatDatabaseHelper;
import app.ui.listeners.ChatActivityHolder;
import profile.ProfileInfo;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.BotProfile;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Tracks the online status of bots. When created with mode 2, the same fields
 * instead hold the strings and the Uri that {@link #build()} passes on.
 */
public final class BotStatusTracker {

	// Status constants
	private static final int STATUS_ONLINE = 1;
	private static final int STATUS_OFFLINE = 0;
	private static final int STATUS_AWAY = 2;

	// Runtime data
	public Object appContext;
	public Object botDatabase;
	public Object random;
	public Object mainHandler;

	// Map of bot ID -> ChatActivityHolder
	public Object chatListeners;

	// Keep track of last seen times for bots
	public Serializable lastSeenTimes;

	// Keep track of pending status change tasks
	public Object pendingRunnables;

	/**
	 * Only mode 2 sets these two fields to empty strings. Every other field stays null, and with
	 * any other mode every field does.
	 */
	public BotStatusTracker(int mode) {
		if (mode != 2) {
			return;
		}
		this.lastSeenTimes = "";
		this.appContext = "";
	}

	// Constructor
	public BotStatusTracker(Context context) {
		this.appContext = context;
		this.botDatabase = new ChatDatabaseHelper(context);
		this.random = new Random();
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.chatListeners = new HashMap<>();
		this.lastSeenTimes = new HashMap<>();
		this.pendingRunnables = new HashMap<>();
	}

	/**
	 * Expects an instance from the mode constructor. The String and Uri casts succeed only while
	 * the fields hold strings or null, so an instance built from a Context throws
	 * ClassCastException.
	 */
	public final ProfileInfo build() {
		return new ProfileInfo((String) lastSeenTimes, (String) appContext, (String) botDatabase, (String) random,
				(String) mainHandler, (Uri) chatListeners, (String) pendingRunnables);
	}

	public final String getStatusText(int botId) {
		BotProfile profile = ((ChatDatabaseHelper) botDatabase).getBotProfileById(String.valueOf(botId));
		if (profile == null) return "";

		int status = profile.getStatus();

		switch (status) {
			case STATUS_ONLINE:
				return "Online";
			case STATUS_OFFLINE:
				// A bot with no recorded time counts as seen just now, which gives 0 minutes.
				// Division rounds down: 150 minutes reads "2 hours ago", and 24 hours or more
				// reads "yesterday".
				long lastSeenTime = (Long) ((Map) lastSeenTimes).getOrDefault(botId, System.currentTimeMillis());
				long minutesAgo = (System.currentTimeMillis() - lastSeenTime) / (60 * 1000);

				if (minutesAgo < 60) {
					return "Last seen " + minutesAgo + " minutes ago";
				} else {
					long hoursAgo = minutesAgo / 60;
					if (hoursAgo < 24) {
						return "Last seen " + hoursAgo + " hours ago";
					} else {
						return "Last seen yesterday";
					}
				}
			case STATUS_AWAY:
				return "Away";
			default:
				return "";
		}
	}

	/**
	 * The listener goes in first so that the status update below can reach it. With no profile the
	 * listener stays registered, but nothing is scheduled.
	 */
	public final void registerListener(int botId, ChatActivityHolder listener) {
		((Map) chatListeners).put(botId, listener);
		BotProfile profile = ((ChatDatabaseHelper) botDatabase).getBotProfileById(String.valueOf(botId));
		if (profile != null) {
			int initialStatus = profile.getStatus();
			boolean goOffline = shouldGoOffline();

			if (goOffline && initialStatus != STATUS_OFFLINE) {
				notifyStatusChanged(botId, STATUS_OFFLINE);
			} else if (!goOffline && initialStatus == STATUS_OFFLINE) {
				notifyStatusChanged(botId, STATUS_ONLINE);
			}

			scheduleStatusChange(botId);
		}
	}


	// Simple synchronous notification
	public final void notifyStatusChanged(int botId, int newStatus) {
		((ChatDatabaseHelper) botDatabase).updateBotStatus(String.valueOf(botId), newStatus);
		// Only going offline records a last-seen time; getStatusText reads it back.
		if (newStatus == STATUS_OFFLINE) {
			((Map) lastSeenTimes).put(botId, System.currentTimeMillis());
		}

		ChatActivityHolder holder = (ChatActivityHolder) ((Map) chatListeners).get(botId);
		if (holder != null) {
			ChatActivity activity = holder.activity;
			try {
				BotProfile currentBot = activity.botProfile;
				if (currentBot != null) {
					// Only update the screen when it shows the bot whose status changed
					try {
						if (botId != activity.parseBotId(currentBot.getId())) {
							return;
						}
					} catch (Exception e) {
						Log.e("ChatActivity", "Error extracting current bot ID", e);
						return;
					}
					// updateStatusText changes the screen, so it is posted to the UI thread.
					activity.runOnUiThread(() -> activity.updateStatusText(newStatus));
				}
			} catch (Exception e) {
				Log.e("ChatActivity", "Critical error in status change listener", e);
			}
		}
	}

	public final void scheduleStatusChange(int botId) {
		// Cancels any pending change first, so each bot has at most one scheduled change.
		Runnable existingRunnable = (Runnable) ((Map) pendingRunnables).remove(Integer.valueOf(botId));
		if (existingRunnable != null) {
			((Handler) mainHandler).removeCallbacks(existingRunnable);
		}
		BotProfile profile = ((ChatDatabaseHelper) botDatabase).getBotProfileById(String.valueOf(botId));
		if (profile == null) return;

		int currentStatus = profile.getStatus();
		long delay;

		// If online or away, the next change comes within 10 to 120 minutes
		if (currentStatus == STATUS_ONLINE || currentStatus == STATUS_AWAY) {
			// 600000 ms plus 0 to 6599999 ms: from 10 minutes up to just under 2 hours.
			delay = 10 * 60 * 1000 + ((Random) random).nextInt(110 * 60 * 1000);
		}
		// Otherwise within 5 to 180 minutes
		else {
			// 300000 ms plus 0 to 10499999 ms: from 5 minutes up to just under 3 hours.
			delay = 5 * 60 * 1000 + ((Random) random).nextInt(175 * 60 * 1000);
		}

		// Create and schedule the status change
		Runnable statusChangeRunnable = () -> {
			// Offline or away bots come back online, online bots go offline
			int newStatus = (currentStatus == STATUS_OFFLINE || currentStatus == STATUS_AWAY) ? STATUS_ONLINE : STATUS_OFFLINE;

			notifyStatusChanged(botId, newStatus);

			// Reschedules from the profile as it is then, so one change stays pending per bot
			// until its callback is removed.
			scheduleStatusChange(botId);
		};

		((Handler) mainHandler).postDelayed(statusChangeRunnable, delay);
		((Map) pendingRunnables).put(botId, statusChangeRunnable);
	}


	/**
	 * Uses the device's local hour: a 20% chance from 07:00 to 22:59, and 70% otherwise.
	 */
	private boolean shouldGoOffline() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// Between 7am and 11pm bots seldom go offline, at night they usually do
		return (hour < 23 && hour >= 7)
				? (((Random) random).nextFloat() < 0.2f)
				: (((Random) random).nextFloat() < 0.7f);
	}

}
