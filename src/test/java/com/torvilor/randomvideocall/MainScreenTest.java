/*
 * Exercises MainActivity for a signed-in user against a StubBackend whose URL is passed through
 * rvc.base.url. setUp stores the settings fetched for id 1 under Const.Settings, and the screen
 * reads its prices from them. signIn registers a user through ApiService, may set a gender and log
 * in again, then overrides the coin count on the local copy before saving. Each test therefore
 * controls the balance without touching the backend. Tests click the bound views and check toasts,
 * tints, dialogs and the next activity start that Robolectric recorded.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import backend.StubBackend;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.BotGalleryActivity;
import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.retrofit.ApiService;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.res.ColorResIds;
import app.res.StringResIds;
import app.res.ViewResIds;
import prefs.PreferenceStore;

/** The main screen from a signed-in start against the stand-in backend (settings id 1: 30 / 10, 10 a minute). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private StubBackend backend;
  private PreferenceStore store;
  private ApiService api;

  @Before
  public void startBackend() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
    store = new PreferenceStore(RuntimeEnvironment.getApplication());
    api = RetrofitClient.getService();
    // Settings must be stored before any MainActivity is built, since both the price labels and
    // the coin checks come from them.
    store.editor.putString(Const.Settings, new Gson().toJson(api.fetchSettingsData("123", 1).execute().body())).apply();
  }

  @After
  public void stopBackend() {
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  /** Registers a user; with a gender he is signed in again, so no longer new. Stores him with the given coins. */
  private User signIn(String identity, int gender, int coins) throws Exception {
    HashMap<String, Object> params = new HashMap<>();
    params.put("identity", identity);
    params.put("fullname", "Tester");
    User user = api.registerUser("123", params).execute().body();
    // A negative gender skips the update and the second login, so the saved user is the
    // registration response; the free-coin popup test relies on this.
    if (gender >= 0) {
      api.updateGender("123", user.getData().getId(), gender).execute();
      user = api.loginUser("123", identity).execute().body();
    }
    // Only the local copy changes, so the balance the screen shows and checks comes from
    // preferences.
    user.getData().setCoins(coins);
    store.saveUser(user);
    return user;
  }

  private static MainActivity openMain() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 300 rounds of a 20 ms real sleep followed by draining the looper, about 6 s in all,
    // for work finished off the main thread; fails if done never holds.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private static void assertStarted(Activity from, Class<?> screen) {
    // getNextStartedActivity consumes the recorded intent, so consecutive calls check consecutive
    // starts.
    assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
  }

  private static boolean isRed(MainActivity main, View option) {
    // Compares only the tint's default color, which is how the selected option shows red.
    return option.getBackgroundTintList().getDefaultColor() == ContextCompat.getColor(main, ColorResIds.btn_red);
  }

  @Test
  public void showsCoinsOnlineCountAndPrices() throws Exception {
    signIn("max@example.com", 1, 45);
    // Only create() is run first, so the counter can be checked before start: it shows "0" with a
    // 5000 ms duration.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    MainActivity main = controller.get();
    assertEquals("0", main.binding.onlineCountText.getText().toString());
    assertEquals(5000L, main.binding.onlineCountText.duration);
    controller.start().resume().visible();
    // Advancing 5100 ms passes the 5000 ms duration, so the final online count is in place; only
    // its range is fixed.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5100));
    int online = Integer.parseInt(main.binding.onlineCountText.getText().toString());
    assertTrue(online >= 562 && online <= 998);
    assertEquals("45", main.binding.coinsText.getText().toString());
    // Each gender option shows the single-gender price, and the both option shows the lower price.
    assertEquals("30", main.binding.maleSubLabel.getText().toString());
    assertEquals("30", main.binding.femaleSubLabel.getText().toString());
    assertEquals("10", main.binding.allSubLabel.getText().toString());
    assertEquals(main.getString(StringResIds.after_match_call_will_also_cost_you) + " 10 "
        + main.getString(StringResIds.coins_per_minute), main.binding.callPriceText.getText().toString());
    assertNotNull(main.binding.pulseView1.getAnimation());
    assertNotNull(main.binding.pulseView3.getAnimation());
  }

  @Test
  public void freeCoinPopupOnceForNewUser() throws Exception {
    signIn("old@example.com", 0, 50);
    openMain();
    // A user with a gender is not new, so no dialog is shown.
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());

    // A user without a gender gets the popup once. After btn_yes, another open adds no dialog, so
    // the shown count stays at 1.
    signIn("newbie@example.com", -1, 50);
    openMain();
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    popup.findViewById(ViewResIds.btn_yes).performClick();
    assertFalse(popup.isShowing());
    openMain();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void buttonsOpenWalletProfileAndBotGallery() throws Exception {
    signIn("nav@example.com", 0, 50);
    MainActivity main = openMain();
    main.binding.coinsLayout.performClick();
    assertStarted(main, WalletActivity.class);
    main.binding.profileImage.performClick();
    assertStarted(main, ProfileActivity.class);
    main.binding.aiChatCard.performClick();
    assertStarted(main, BotGalleryActivity.class);
  }

  /** Start picks the opposite of the user's gender (1 male, 0 female); each option sets its filter and alone is red. */
  @Test
  public void genderOptionsSetFilterAndTint() throws Exception {
    signIn("guy@example.com", 1, 50);
    MainActivity main = openMain();
    assertEquals(0, main.selectedGender);
    assertTrue(isRed(main, main.binding.femaleButton));
    // Selecting both sets -1; the selected label turns white and the others stay black.
    main.binding.allButton.performClick();
    assertEquals(-1, main.selectedGender);
    assertTrue(isRed(main, main.binding.allButton));
    assertFalse(isRed(main, main.binding.femaleButton) || isRed(main, main.binding.maleButton));
    assertEquals(ContextCompat.getColor(main, ColorResIds.white), main.binding.allLabel.getCurrentTextColor());
    assertEquals(ContextCompat.getColor(main, ColorResIds.black), main.binding.femaleLabel.getCurrentTextColor());

    signIn("girl@example.com", 0, 50);
    main = openMain();
    assertEquals(1, main.selectedGender);
    assertTrue(isRed(main, main.binding.maleButton));
    main.binding.femaleButton.performClick();
    assertEquals(0, main.selectedGender);
  }

  /** A call needs an unblocked user and coins covering the filter's price (30 for a gender, 10 for both). */
  @Test
  public void joinChecksBlockAndCoins() throws Exception {
    // 20 coins are below the single-gender price, so start toasts and opens the wallet instead of
    // a call.
    signIn("poor@example.com", 1, 20);
    MainActivity main = openMain();
    main.binding.startButton.performClick();
    assertEquals(main.getString(StringResIds.insufficient_balance), ShadowToast.getTextOfLatestToast());
    assertStarted(main, WalletActivity.class);

    // The both filter costs 10, so 20 coins suffice. CallActivity starts for result with code 200
    // and gender -1; the default 5 matches no filter, so a missing extra would show.
    main.binding.allButton.performClick();
    main.binding.startButton.performClick();
    ShadowActivity.IntentForResult call = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(CallActivity.class.getName(), call.intent.getComponent().getClassName());
    assertEquals(200, call.requestCode);
    assertEquals(-1, call.intent.getIntExtra("gender", 5));

    // 30 coins exactly match the gender price, so an equal balance passes.
    signIn("rich@example.com", 1, 30);
    main = openMain();
    main.binding.startButton.performClick();
    assertEquals(0, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("gender", 5));

    // Zero coins fail even the cheaper filter and send the user to the wallet.
    signIn("broke@example.com", 1, 0);
    main = openMain();
    main.binding.allButton.performClick();
    main.binding.startButton.performClick();
    assertStarted(main, WalletActivity.class);

    // This identity is logged in straight from the backend, and the screen treats it as blocked.
    // clearNextStartedActivities drops any starts made while opening, so the null check below sees
    // only the click.
    store.saveUser(api.loginUser("123", "dave@example.com").execute().body());
    main = openMain();
    shadowOf(main).clearNextStartedActivities();
    main.binding.startButton.performClick();
    assertEquals(main.getString(StringResIds.account_has_been_blocked), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void resumeRefreshesCoinsAndFakeUsersAndCallEndResetsStatus() throws Exception {
    User user = signIn("caller@example.com", 1, 60);
    int id = user.getData().getId();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    // Opening the screen fetches the fake-user list in the background and stores it; this backend
    // serves two entries.
    await(() -> store.getFakeUser() != null);
    assertEquals(2, store.getFakeUser().getData().size());

    user.getData().setCoins(75);
    store.saveUser(user);
    // The new coin value shows after pause and resume, so resuming re-reads the stored user.
    controller.pause().resume();
    assertEquals("75", main.binding.coinsText.getText().toString());

    // Puts the user into a call on the backend directly, with a fresh call token, so the reset can
    // be observed.
    HashMap<String, Object> search = new HashMap<>();
    search.put("id", id);
    search.put("token", api.getCallToken("123", id).execute().body().getToken());
    search.put("gender_type", -1);
    api.searchForCall("123", search).execute();
    assertTrue(backend.inCall(id));
    main.binding.startButton.performClick();
    // A canceled result leaves the backend status as it was; the 200 ms sleep gives any background
    // request time to land before the check.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    Thread.sleep(200);
    shadowOf(getMainLooper()).idle();
    assertTrue(backend.inCall(id));
    main.binding.startButton.performClick();
    // An OK result from the call screen leads to a request that ends the backend call; await polls
    // until it has.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    await(() -> !backend.inCall(id));
  }

  @Test
  public void backAsksToExit() throws Exception {
    signIn("leaver@example.com", 0, 50);
    MainActivity main = openMain();
    main.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
    // The negative button only dismisses the dialog; the activity keeps running.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(main.isFinishing());
  }
}
