/*
 * Runs CallActivity's matching, charging and ending rules against a StubBackend and the RtcEngine.
 * A partner is simulated by calling the search API directly and joining a second engine to the
 * channel named by its own id. setUp stores the server's settings and grants
 * CallActivity.REQUESTED_PERMISSIONS, so a call starts searching at once. Time rules are driven
 * with idleFor, which advances the main looper's clock so that minute checks and the call limit
 * run without real waiting. tearDown destroys the engine and stops the backend.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;

import backend.StubBackend;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.res.StringResIds;
import app.res.ViewResIds;
import prefs.PreferenceStore;

/** The video call against the stand-in server and RTC engine; the partner is a second engine. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
  private StubBackend backend;
  private PreferenceStore store;

  @Before
  public void setUp() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
    store = new PreferenceStore(RuntimeEnvironment.getApplication());
    store.editor.putString(Const.Settings,
        new Gson().toJson(RetrofitClient.getService().fetchSettingsData("123", 1).execute().body())).apply();
    // Granted up front, so calls skip the permission request; the permission test denies them
    // again.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallActivity.REQUESTED_PERMISSIONS);
  }

  @After
  public void tearDown() {
    // Destroyed so the next test starts with a new engine.
    RtcEngine.destroy();
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private void signIn(String identity) throws Exception {
    // Stores the server's copy of the user as the current user, as a login would.
    store.saveUser(RetrofitClient.getService().loginUser("123", identity).execute().body());
  }

  // Another device: gets a token, searches and waits in its own channel.
  private RtcEngine partnerWaits(int id) throws Exception {
    String token = RetrofitClient.getService().getCallToken("123", id).execute().body().getToken();
    HashMap<String, Object> params = new HashMap<>();
    params.put("id", id);
    params.put("token", token);
    // -1 accepts any gender. The channel name is the partner's id as text, and the uid is the id
    // itself.
    params.put("gender_type", -1);
    RetrofitClient.getService().searchForCall("123", params).execute();
    RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() { });
    engine.joinChannel(token, String.valueOf(id), "", id);
    return engine;
  }

  private CallActivity startCall(int gender) {
    // The gender extra is the gender wanted in the search.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra("gender", gender);
    return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
  }

  private CallActivity awaitMatch(CallActivity call) throws InterruptedException {
    // A match counts as done once the remote video canvas exists and the loader layout is hidden.
    await(() -> call.remoteVideoCanvas != null && call.binding.loaderLayout.layout.getVisibility() == View.GONE);
    return call;
  }

  @Test
  public void matchedUsersShareChannelPayOnceAndPartnerLeavingEndsCall() throws Exception {
    signIn("alice@example.com");
    RtcEngine bob = partnerWaits(2);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.binding.startButton.performClick();
    // The start button launches CallActivity for a result. Building it from that recorded intent
    // runs the call exactly as main started it.
    CallActivity call = awaitMatch(Robolectric.buildActivity(CallActivity.class,
        shadowOf(main).getNextStartedActivityForResult().intent).setup().get());

    assertEquals(2, call.connectedUser.getId());
    assertEquals("Bob", call.binding.tvUserName.getText().toString());
    assertEquals(View.VISIBLE, call.binding.answerCall.rootLayout.getVisibility());
    // 100 becomes 90: the match is charged once at the settings' price of 10, both on the server
    // and in the local user.
    await(() -> backend.user("alice@example.com").get("coins").getAsInt() == 90
        && store.getUser().getData().getCoins() == 90);
    // The answer turns the audio on.
    call.binding.answerCall.btnYes.performClick();
    assertEquals(View.GONE, call.binding.answerCall.rootLayout.getVisibility());
    assertFalse(call.audioMuted);

    // When the partner leaves, the call ends with RESULT_OK, frees user 1 on the server and
    // charges nothing more.
    bob.leaveChannel();
    await(call::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
    assertFalse(backend.inCall(1));
    assertEquals(90, backend.user("alice@example.com").get("coins").getAsInt());
  }

  @Test
  public void userAloneWaitsSearchesAgainThenGetsFakeCall() throws Exception {
    signIn("alice@example.com");
    CallActivity call = startCall(-1);
    // With no partner, the search reply holds only the user, so the activity posts searchRunnable
    // and shows the waiting text while the server keeps the user in a call.
    await(() -> call.searchHandler.hasCallbacks(call.searchRunnable));
    assertEquals(call.getString(StringResIds.waiting_for_someone), call.binding.loaderLayout.textView.getText().toString());
    assertTrue(backend.inCall(1));

    // No fake user stored: the search runs again (with a new token) after facktime.
    String firstToken = call.token;
    // Advancing 5 s runs the posted search. A changed token shows that a new token was fetched
    // before searching again.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    await(() -> !firstToken.equals(call.token) && call.searchHandler.hasCallbacks(call.searchRunnable));
    assertTrue(backend.inCall(1));
    assertEquals(null, shadowOf(call).peekNextStartedActivity());

    // Once fake users are stored under "fake_user", the next timeout opens FakeVideoActivity, and
    // the call finishes and leaves the server's call.
    store.editor.putString("fake_user",
        new Gson().toJson(RetrofitClient.getService().fetchFakeUsers("123").execute().body())).apply();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(FakeVideoActivity.class.getName(),
        shadowOf(call).getNextStartedActivity().getComponent().getClassName());
    await(call::isFinishing);
    assertFalse(backend.inCall(1));
  }

  @Test
  public void balanceBelowPriceEndsCallAtTheMinuteCheck() throws Exception {
    // User 3 holds only 5 coins, below the price of 10, so the match is not charged.
    signIn("carol@example.com");
    partnerWaits(2);
    CallActivity call = awaitMatch(startCall(1));
    long matched = SystemClock.uptimeMillis();
    // Each round advances the clock by 1 s, for up to 200 rounds, until the call finishes.
    for (int i = 0; i < 200 && !call.isFinishing(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    assertTrue(call.isFinishing());
    // Ended by the coin check after 60 s, not by the 120 s call limit; nothing was charged.
    assertTrue(SystemClock.uptimeMillis() - matched < 120000L);
    assertEquals(5, backend.user("carol@example.com").get("coins").getAsInt());
  }

  @Test
  public void firstCallSearchesOnceThePermissionsAreGranted() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CallActivity.REQUESTED_PERMISSIONS);
    signIn("alice@example.com");
    partnerWaits(2);
    CallActivity call = startCall(1);
    Thread.sleep(200);
    shadowOf(getMainLooper()).idle();
    // Without the permissions, the activity asks with request code 22 and fetches no token.
    assertEquals(22, shadowOf(call).getLastRequestedPermission().requestCode);
    assertEquals(null, call.token);

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallActivity.REQUESTED_PERMISSIONS);
    // 0 is PackageManager.PERMISSION_GRANTED for each permission, so the result resumes the search
    // and the call matches.
    call.onRequestPermissionsResult(22, CallActivity.REQUESTED_PERMISSIONS, new int[] {0, 0, 0});
    awaitMatch(call);
    assertEquals("Bob", call.binding.tvUserName.getText().toString());
  }

  @Test
  public void callLimitEndsCallAndStopsCharging() throws Exception {
    signIn("alice@example.com");
    partnerWaits(2);
    CallActivity call = awaitMatch(startCall(1));
    for (int i = 0; i < 200 && !call.isFinishing(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    assertTrue(call.isFinishing());
    Thread.sleep(200);
    // A further 60 s after the end proves that charging stopped with the call.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
    // 120 s with a 120 s limit: the match and the second minute are charged, 10 coins each.
    assertEquals(80, backend.user("alice@example.com").get("coins").getAsInt());
  }

  @Test
  public void menuReportsPartnerAndBlockAddsToServerList() throws Exception {
    signIn("alice@example.com");
    partnerWaits(2);
    CallActivity call = awaitMatch(startCall(1));

    call.binding.ivMenu.performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // The report item opens ReportActivity with the partner's id, 2, under "userId".
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewResIds.menu_report));
    Intent report = shadowOf(call).getNextStartedActivity();
    assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    assertEquals(2, report.getIntExtra("userId", -1));

    // The block item shows a confirmation. Yes sends the block, the server records "2" under
    // blockedUsers, and the call then finishes.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewResIds.menu_block));
    View yes = ShadowDialog.getLatestDialog().findViewById(ViewResIds.btn_yes);
    assertNotNull(yes);
    yes.performClick();
    await(() -> backend.user("alice@example.com").has("blockedUsers")
        && "2".equals(backend.user("alice@example.com").get("blockedUsers").getAsString()));
    await(call::isFinishing);
  }
}
