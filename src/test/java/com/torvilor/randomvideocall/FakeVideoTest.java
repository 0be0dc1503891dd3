/*
 * Checks FakeVideoActivity against a StubBackend. setUp signs a user in and stores the fetched
 * fake-user list as JSON under the fake_user preference key, so the activity has a profile to show
 * and a clip to play. The test then drives the options menu. Blocking asks for confirmation,
 * toasts and finishes the activity; reporting opens ReportActivity.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import backend.StubBackend;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.res.StringResIds;
import app.res.ViewResIds;
import prefs.PreferenceStore;

/** The fake call plays a stored fake user; its block only toasts. */
@RunWith(RobolectricTestRunner.class)
public class FakeVideoTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = StubBackend.start(0);
    // Set before getService() is called below, so the service calls in setUp reach this backend.
    System.setProperty("rvc.base.url", backend.url());
    PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
    store.saveUser(RetrofitClient.getService().loginUser("123", "alice@example.com").execute().body());
    // Written through the raw editor because the list is stored as JSON under its own key; apply()
    // updates the in-memory preferences at once, before the activity is built.
    store.editor.putString("fake_user",
        new Gson().toJson(RetrofitClient.getService().fetchFakeUsers("123").execute().body())).apply();
  }

  @After
  public void tearDown() {
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  @Test
  public void fakeUserShownAndBlockOnlyToasts() throws Exception {
    FakeVideoActivity fake = Robolectric.buildActivity(FakeVideoActivity.class).setup().get();
    assertEquals(fake.fakeUser.getFullname(), fake.binding.nameView.getText().toString());
    assertEquals(fake.fakeUser.getLocation(), fake.binding.locationView.getText().toString());
    // The player's current item URI ends with the fake user's video path, so the clip played is
    // that user's.
    assertTrue(fake.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith(fake.fakeUser.getVideo()));

    fake.binding.menuButton.performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's listener directly with the block item instead of clicking a rendered menu
    // row.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewResIds.menu_block));
    // Confirming with btn_yes only toasts and finishes; the test checks no backend effect.
    ShadowDialog.getLatestDialog().findViewById(ViewResIds.btn_yes).performClick();
    assertEquals(fake.getString(StringResIds.user_blocked_successfully), ShadowToast.getTextOfLatestToast());
    assertTrue(fake.isFinishing());

    // The report names no user.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewResIds.menu_report));
    // The menu listener still runs after the activity is finishing, so the report path is checked
    // on the same instance.
    Intent report = shadowOf(fake).getNextStartedActivity();
    assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    assertFalse(report.hasExtra("userId"));
  }
}
