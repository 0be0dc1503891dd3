/*
 * Checks that BotGalleryActivity lists its eight seeded bots, that each online or offline status
 * it draws is saved to its botRepository, and that tapping a row opens ChatActivity only for an
 * online bot. The status is random on each load, so the test reloads until one row of each kind is
 * on screen, then clicks both.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvilor.randomvideocall.activity.BotGalleryActivity;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.BotProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.ViewResIds;

@RunWith(RobolectricTestRunner.class)
public class BotGalleryTest {

  /** The seeded bots are listed with their drawn status stored; an online one opens its chat, an offline one is refused; back closes. */
  @Test
  public void onlineBotOpensChatOfflineBotToasts() {
    BotGalleryActivity gallery = Robolectric.buildActivity(BotGalleryActivity.class).setup().get();
    RecyclerView list = gallery.binding.recyclerBotGallery;
    assertEquals(View.GONE, gallery.binding.layoutEmptyState.getVisibility());
    // Eight seeded bots, with the empty state hidden.
    assertEquals(8, list.getAdapter().getItemCount());

    // The status is drawn at random on each load: reload (as onResume does) until both kinds show.
    View online = null;
    View offline = null;
    // Up to 50 reloads. Both references are reset on each pass, so the online and offline rows
    // come from the same load. Only rows already laid out as children are scanned.
    for (int load = 0; load < 50 && (online == null || offline == null); load++) {
      gallery.loadBots();
      shadowOf(getMainLooper()).idle();
      online = offline = null;
      for (int i = 0; i < list.getChildCount(); i++) {
        View row = list.getChildAt(i);
        String status = ((TextView) row.findViewById(ViewResIds.tv_status)).getText().toString();
        if (status.equals("Online")) online = row; else if (status.equals("Offline")) offline = row;
      }
    }
    assertTrue(online != null && offline != null);
    // Each status in the list equals the repository's copy, so a load stores what it draws.
    for (BotProfile bot : gallery.bots) {
      assertEquals(bot.getStatus(), gallery.botRepository.getBotProfileById(bot.getId()).getStatus());
    }

    String offlineName = ((TextView) offline.findViewById(ViewResIds.tv_bot_name)).getText().toString();
    offline.performClick();
    // The refusal toast is built from the bot's name, and no activity starts.
    assertEquals(offlineName + " is offline. Try again later!", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(gallery).getNextStartedActivity());

    String onlineName = ((TextView) online.findViewById(ViewResIds.tv_bot_name)).getText().toString();
    online.performClick();
    Intent chat = shadowOf(gallery).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    // The bot_id extra is the id of the bot at the clicked row's adapter position.
    assertEquals(gallery.bots.get(list.getChildAdapterPosition(online)).getId(), chat.getStringExtra("bot_id"));
    // Opening the chat from that intent shows the same name, so the id resolves to the same bot.
    ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
    assertEquals(onlineName, opened.binding.tvBotName.getText().toString());

    gallery.binding.btnBack.performClick();
    assertTrue(gallery.isFinishing());
  }
}
