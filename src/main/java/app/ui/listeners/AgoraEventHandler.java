/*
 * Carries Agora RTC engine callbacks, which may arrive off the main thread, to CallActivity by
 * posting each one through runOnUiThread. A successful join of the local channel goes to
 * UiTaskRunnable action 3 with the channel name. A remote user joining or leaving goes to
 * CallUserRunnable with action 1 or 0 and that user's uid.
 */
package app.ui.listeners;

import app.tasks.UiTaskRunnable;

import com.torvilor.randomvideocall.activity.CallActivity;

import io.agora.rtc2.IRtcEngineEventHandler;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    public final CallActivity activity;

    public AgoraEventHandler(CallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        activity.runOnUiThread(new UiTaskRunnable(channel, 3));
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        activity.runOnUiThread(new CallUserRunnable(this, uid, 1));
    }

    @Override
    public final void onUserOffline(int uid, int reason) {
        activity.runOnUiThread(new CallUserRunnable(this, uid, 0));
    }
}
