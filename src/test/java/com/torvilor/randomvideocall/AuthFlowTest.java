/*
 * Drives splash, Google and email login, password reset, registration and gender selection against
 * a StubBackend. Offline failures are produced by pointing rvc.base.url at an unreachable local
 * port partway through a test. Helpers build activities with Robolectric, type into fields and
 * click views by id. await polls a condition while idling the main looper, so replies from
 * background threads get delivered before a check. Started activities are consumed from the
 * shadow's queue in order, so each check reads the start that the preceding action caused.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.StubBackend;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.LoginActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.res.StringResIds;
import app.res.ViewResIds;
import prefs.PreferenceStore;
import sheets.PasswordResetSheet;

/** Splash, login, email login, reset sheet, register and gender select against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
  private StubBackend backend;
  /**
   * Used to seed the user and settings before a screen opens, and to read back what a screen
   * saved.
   */
  private PreferenceStore store;

  @Before
  public void startBackend() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
    store = new PreferenceStore(RuntimeEnvironment.getApplication());
  }

  @After
  public void stopBackend() {
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  /**
   * Stores the server's settings as JSON under Const.Settings, as the splash does; screens that
   * read links from the settings need this first.
   */
  private void storeSettings() throws Exception {
    store.editor.putString(Const.Settings,
        new Gson().toJson(RetrofitClient.getService().fetchSettingsData("123", 1).execute().body())).apply();
  }

  /**
   * Registers directly through the service, with no screen involved. It is used to create server
   * accounts, and to hold a user whose gender is still unset, which the screens route to gender
   * select.
   */
  private User register(String identity, String name) throws Exception {
    HashMap<String, Object> params = new HashMap<>();
    params.put("identity", identity);
    params.put("fullname", name);
    return RetrofitClient.getService().registerUser("123", params).execute().body();
  }

  /**
   * Runs up to 300 rounds of 20 ms (about 6 s). Sleeping lets background calls finish, and idling
   * then runs the main-looper callbacks they posted. The final assertTrue fails the test if the
   * condition never held.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Waits for a start with peek, then consumes it with getNextStartedActivity so that the
   * following check sees the next start.
   */
  private static Intent awaitStarted(Activity activity) throws InterruptedException {
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Class names are compared because the intent carries only the component name.
   */
  private static void assertStarted(Activity activity, Class<?> screen) throws InterruptedException {
    assertEquals(screen.getName(), awaitStarted(activity).getComponent().getClassName());
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Only the latest toast is checked, so this must follow directly after the action that should
   * toast.
   */
  private static void assertToast(Activity activity, int text) {
    assertEquals(activity.getString(text), ShadowToast.getTextOfLatestToast());
  }

  private static SplashActivity openSplash() throws InterruptedException {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The button becomes visible only after the settings arrive. The loader check then confirms
    // that the loading state has ended.
    await(() -> splash.findViewById(ViewResIds.tv_get_started).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, splash.findViewById(ViewResIds.loader).getVisibility());
    return splash;
  }

  /** Start: no user goes to login; a stored user is refreshed and goes to main, or to gender select at -1. */
  @Test
  public void splashStartRoutesByStoredUser() throws Exception {
    SplashActivity splash = openSplash();
    // 10 is the price in the server's settings, showing that the splash stored what it fetched.
    assertEquals(10, store.getSettings().getGender().getCallPriceMin());
    click(splash, ViewResIds.tv_get_started);
    // With no stored user, get started goes to login.
    assertStarted(splash, LoginActivity.class);

    User alice = RetrofitClient.getService().loginUser("123", "alice@example.com").execute().body();
    // The local balance is set to 0 so that the later await on 100 proves the splash replaced the
    // stored user with the server's copy.
    alice.getData().setCoins(0);
    store.saveUser(alice);
    splash = openSplash();
    click(splash, ViewResIds.tv_get_started);
    assertStarted(splash, MainActivity.class);
    await(() -> store.getUser().getData().getCoins() == 100);

    // A freshly registered user has gender -1, so the splash routes to gender select.
    store.saveUser(register("splash-new@example.com", "Newbie"));
    splash = openSplash();
    click(splash, ViewResIds.tv_get_started);
    assertStarted(splash, GenderSelectActivity.class);
    // Port 1 on localhost is unreachable, so the settings fetch fails.
    System.setProperty("rvc.base.url", "http://127.0.0.1:1/");
    SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // openSplash cannot be used here: the button never becomes visible, so this waits on the
    // loader instead.
    await(() -> offline.binding.loader.getVisibility() == View.GONE);
    assertToast(offline, StringResIds.something_went_wrong);
    assertFalse(offline.binding.tvGetStarted.getVisibility() == View.VISIBLE);
  }

  /** Back on the splash asks before exiting; "No" keeps the app open. */
  @Test
  public void splashBackAsksToExit() throws Exception {
    SplashActivity splash = openSplash();
    splash.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
    // The negative button is "No"; clicking it closes the dialog and leaves the activity running.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(splash.isFinishing());
  }

  private LoginActivity googleSignIn(GoogleSignInAccount account) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    click(login, ViewResIds.lout_google_login);
    // A for-result start is recorded both in the for-result queue and in the plain started queue.
    // Both queues are read: one for request code 100, the other for the intent to answer.
    assertEquals(100, shadowOf(login).getNextStartedActivityForResult().requestCode);
    Intent signIn = shadowOf(login).getNextStartedActivity();
    assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
    Intent result = new Intent();
    // Leaving the account extra out models a cancelled sign-in.
    if (account != null) {
      result.putExtra(GoogleSignIn.EXTRA_ACCOUNT, account);
    }
    // receiveResult hands the reply to the activity's result handling, matched to the recorded
    // intent.
    shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
    return login;
  }

  /** Google sign-in registers the account on the server and routes by gender; a cancelled sign-in stays. */
  @Test
  public void googleSignInRegistersAndRoutes() throws Exception {
    storeSettings();
    // An unknown identity is registered with gender -1 and routed to gender select. The server
    // keeps the account's display name as the full name.
    LoginActivity login = googleSignIn(new GoogleSignInAccount("gina@example.com", "Gina"));
    assertStarted(login, GenderSelectActivity.class);
    assertEquals("Gina", backend.user("gina@example.com").get("fullname").getAsString());
    assertEquals("gina@example.com", store.getUser().getData().getIdentity());
    assertFalse(login.loaderDialog.isShowing());

    // This user already has a gender on the server, so the flow goes straight to main.
    login = googleSignIn(new GoogleSignInAccount("bob@example.com", "Bob"));
    assertStarted(login, MainActivity.class);
    assertEquals("bob@example.com", store.getUser().getData().getIdentity());

    login = googleSignIn(null);
    // A sign-in without an account starts nothing and leaves the loader hidden.
    shadowOf(getMainLooper()).idle();
    assertNull(shadowOf(login).getNextStartedActivity());
    assertFalse(login.loaderDialog.isShowing());
    // The server answers an empty identity without data; an unreachable server fails.
    LoginActivity refused = googleSignIn(new GoogleSignInAccount("", "Nobody"));
    await(() -> !refused.loaderDialog.isShowing());
    assertToast(refused, StringResIds.something_went_wrong);
    assertNull(shadowOf(refused).getNextStartedActivity());
    System.setProperty("rvc.base.url", "http://127.0.0.1:1/");
    LoginActivity offline = googleSignIn(new GoogleSignInAccount("bob@example.com", "Bob"));
    await(() -> !offline.loaderDialog.isShowing());
    assertToast(offline, StringResIds.something_went_wrong);
    assertNull(shadowOf(offline).getNextStartedActivity());
  }

  /** Privacy and terms open the settings' links; the email row opens email login. */
  @Test
  public void loginLinksOpenTheirPages() throws Exception {
    storeSettings();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    click(login, ViewResIds.tv_privacy);
    // The links come from the stored settings, which is why storeSettings runs first.
    assertEquals("https://example.com/privacy", shadowOf(login).getNextStartedActivity().getDataString());
    click(login, ViewResIds.tv_terms);
    assertEquals("https://example.com/terms", shadowOf(login).getNextStartedActivity().getDataString());
    click(login, ViewResIds.lout_email_login);
    assertStarted(login, EmailLoginActivity.class);
  }

  private EmailLoginActivity emailLogin(String email, String password) {
    EmailLoginActivity activity = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
    type(activity, ViewResIds.et_email, email);
    type(activity, ViewResIds.et_password, password);
    click(activity, ViewResIds.btn_login);
    return activity;
  }

  /** Checks in order, then Firebase sign-in and server login route by gender; failures dismiss and toast. */
  @Test
  public void emailLoginValidatesThenSignsIn() throws Exception {
    // The checks stop at the first failure, in this order: empty email, badly formed email, empty
    // password. None of them reaches the loading dialog.
    EmailLoginActivity activity = emailLogin("", "");
    assertToast(activity, StringResIds.enter_your_mail);
    activity = emailLogin("alice-at-example", "");
    assertToast(activity, StringResIds.please_enter_valid_email_);
    activity = emailLogin("alice@example.com", "");
    assertToast(activity, StringResIds.enter_password);
    assertFalse(activity.loadingDialog.isShowing());

    // The account has to exist in FirebaseAuth before a sign-in with it can succeed; the server
    // already knows this user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("alice@example.com", "secret1");
    activity = emailLogin("alice@example.com", "secret1");
    assertStarted(activity, MainActivity.class);
    assertEquals("alice@example.com", store.getUser().getData().getIdentity());

    // Registered on the server first, so the login finds a user whose gender is unset and goes to
    // gender select.
    register("erin@example.com", "Erin");
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("erin@example.com", "secret2");
    activity = emailLogin("erin@example.com", "secret2");
    assertStarted(activity, GenderSelectActivity.class);

    activity = emailLogin("alice@example.com", "wrong-pass");
    shadowOf(getMainLooper()).idle();
    // A wrong password shows FirebaseAuth's own failure message as the toast.
    assertEquals("Wrong password for alice@example.com", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.loadingDialog.isShowing());

    System.setProperty("rvc.base.url", "http://127.0.0.1:1/");
    // FirebaseAuth accepts the credentials, but the server login cannot be reached, giving the
    // generic error and no start.
    EmailLoginActivity offline = emailLogin("alice@example.com", "secret1");
    await(() -> !offline.loadingDialog.isShowing());
    assertToast(offline, StringResIds.something_went_wrong);
    assertNull(shadowOf(offline).getNextStartedActivity());
  }

  private static PasswordResetSheet openSheet(EmailLoginActivity activity, String email) {
    click(activity, ViewResIds.lyt_forgot);
    // The forgot row shows the sheet as the latest dialog. After Send, idling delivers the
    // outcome's toast.
    PasswordResetSheet sheet = (PasswordResetSheet) ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    ((EditText) sheet.findViewById(ViewResIds.edt_email)).setText(email);
    sheet.findViewById(ViewResIds.btn_send).performClick();
    shadowOf(getMainLooper()).idle();
    return sheet;
  }

  /** Back and sign-up rows; the reset sheet rejects an empty field, sends the mail, and closes. */
  @Test
  public void emailScreenRowsAndResetSheet() throws Exception {
    EmailLoginActivity activity = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
    click(activity, ViewResIds.lyt_new_here);
    assertStarted(activity, RegisterActivity.class);

    openSheet(activity, "");
    // An empty field is refused before any mail is sent.
    assertToast(activity, StringResIds.enter_your_mail);
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("reset@example.com", "secret1");
    openSheet(activity, "reset@example.com");
    assertToast(activity, StringResIds.email_sent_successfully);
    assertFalse(activity.loadingDialog.isShowing());
    PasswordResetSheet sheet = openSheet(activity, "nobody@example.com");
    // An address with no FirebaseAuth account shows the failure message, and the sheet stays open
    // until iv_close is clicked.
    assertEquals("No account for nobody@example.com", ShadowToast.getTextOfLatestToast());
    sheet.findViewById(ViewResIds.iv_close).performClick();
    assertFalse(sheet.isShowing());

    click(activity, ViewResIds.img_back);
    assertTrue(activity.isFinishing());
  }

  private RegisterActivity registerForm(String name, String email, String password, String retyped) {
    RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    type(activity, ViewResIds.et_fullname, name);
    type(activity, ViewResIds.et_email, email);
    type(activity, ViewResIds.et_password, password);
    type(activity, ViewResIds.et_re_type_password, retyped);
    click(activity, ViewResIds.btn_register);
    return activity;
  }

  /** Checks in order; then a Firebase account and the server registration; failures dismiss and toast. */
  @Test
  public void registerValidatesThenCreatesAccount() throws Exception {
    // The name is checked before the email: the badly formed email is never reached.
    assertToast(registerForm("", "bad", "", ""), StringResIds.enter_full_name);
    assertToast(registerForm("Rita", "", "", ""), StringResIds.enter_your_mail);
    assertToast(registerForm("Rita", "rita-at-example", "", ""), StringResIds.please_enter_valid_email_);
    assertToast(registerForm("Rita", "rita@example.com", "", ""), StringResIds.enter_password);
    assertToast(registerForm("Rita", "rita@example.com", "secret1", ""), StringResIds.enter_re_type_password);
    // Both passwords are filled in but differ, so the mismatch is reported and no dialog stays up.
    RegisterActivity activity = registerForm("Rita", "rita@example.com", "secret1", "secret2");
    assertToast(activity, StringResIds.password_does_not_match_);
    assertFalse(activity.loadingDialog.isShowing());

    // Success creates the FirebaseAuth account, registers on the server with the full name, toasts
    // and finishes.
    RegisterActivity created = registerForm("Rita", "rita@example.com", "secret1", "secret1");
    await(created::isFinishing);
    assertEquals("Create Account Successful", ShadowToast.getTextOfLatestToast());
    assertEquals("Rita", backend.user("rita@example.com").get("fullname").getAsString());
    assertFalse(created.loadingDialog.isShowing());

    // The same address again is refused by FirebaseAuth as already in use.
    activity = registerForm("Rita", "rita@example.com", "secret1", "secret1");
    shadowOf(getMainLooper()).idle();
    assertEquals("An account already uses rita@example.com", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.loadingDialog.isShowing());

    System.setProperty("rvc.base.url", "http://127.0.0.1:1/");
    // With the server unreachable, registration ends in the generic error and the screen stays
    // open.
    RegisterActivity offline = registerForm("Sam", "sam@example.com", "secret1", "secret1");
    await(() -> !offline.loadingDialog.isShowing());
    assertToast(offline, StringResIds.something_went_wrong);
    assertFalse(offline.isFinishing());

    RegisterActivity back = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    click(back, ViewResIds.img_back);
    assertTrue(back.isFinishing());
  }

  private GenderSelectActivity genderSelect(String identity) throws Exception {
    // Settings supply the terms and privacy links. The saved user has just been registered, so its
    // gender is still -1.
    storeSettings();
    store.saveUser(register(identity, "Pat"));
    return Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
  }

  /** Continue needs a pick; the pick is saved on the server and main opens; terms and privacy links. */
  @Test
  public void genderSelectSavesPickAndOpensMain() throws Exception {
    GenderSelectActivity activity = genderSelect("pat@example.com");
    // Continue without a pick only toasts; no request is made and the loader stays hidden.
    click(activity, ViewResIds.btn_continue);
    assertToast(activity, StringResIds.please_select_your_gender);
    assertFalse(activity.loaderDialog.isShowing());
    click(activity, ViewResIds.tv_terms);
    assertEquals("https://example.com/terms", shadowOf(activity).getNextStartedActivity().getDataString());
    click(activity, ViewResIds.tv_privacy);
    assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

    // Picking female and then male leaves male chosen. The chosen image is drawn at full alpha 1.
    click(activity, ViewResIds.img_female);
    click(activity, ViewResIds.img_male);
    assertEquals(1f, activity.findViewById(ViewResIds.img_male).getAlpha(), 0f);
    click(activity, ViewResIds.btn_continue);
    assertStarted(activity, MainActivity.class);
    // Male is stored as 1, both on the server and in the local user.
    assertEquals(1, backend.user("pat@example.com").get("gender").getAsInt());
    assertEquals(1, store.getUser().getData().getGender());

    activity = genderSelect("kim@example.com");
    click(activity, ViewResIds.img_female);
    click(activity, ViewResIds.btn_continue);
    assertStarted(activity, MainActivity.class);
    // Female is stored as 0.
    assertEquals(0, backend.user("kim@example.com").get("gender").getAsInt());
  }
}
