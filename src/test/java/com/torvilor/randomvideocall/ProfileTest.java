/*
 * Exercises ProfileActivity and EditProfileActivity for a user registered and signed in against a
 * StubBackend. setUp points ApiService at the backend through rvc.base.url and stores settings
 * under Const.Settings. Row clicks open confirmation dialogs whose buttons either dismiss them or
 * run delete or logout, and the tests then check both the backend record and the preference store.
 * Activity starts can follow asynchronous requests, so assertStarted polls before consuming the
 * recorded intent. The edit tests also cover the location permission with a shadowed Geocoder,
 * multipart saving of a picked image, and a refused image permission.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import backend.StubBackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.retrofit.ApiService;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.res.StringResIds;
import app.res.ViewResIds;
import prefs.PreferenceStore;

/** Profile and edit profile from a signed-in start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  /** The device's geocoder: one place near Lyon. */
  @Implements(Geocoder.class)
  public static class LyonGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      if (Math.abs(latitude - 45.76) > 0.1 || Math.abs(longitude - 4.83) > 0.1) {
        return Collections.emptyList();
      }
      Address address = new Address(Locale.FRANCE);
      address.setLocality("Lyon");
      address.setCountryName("France");
      return Collections.singletonList(address);
    }
  }

  private StubBackend backend;
  private PreferenceStore store;
  private ApiService api;

  @Before
  public void startBackend() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
    store = new PreferenceStore(RuntimeEnvironment.getApplication());
    api = RetrofitClient.getService();
    // Settings are stored before any screen is built, as on the main screen.
    store.editor.putString(Const.Settings, new Gson().toJson(api.fetchSettingsData("123", 1).execute().body())).apply();
  }

  @After
  public void stopBackend() {
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  private void signIn(String identity, String name) throws Exception {
    HashMap<String, Object> params = new HashMap<>();
    params.put("identity", identity);
    params.put("fullname", name);
    User user = api.registerUser("123", params).execute().body();
    // Setting gender 1 and logging in again stores the logged-in user rather than the registration
    // response; the name checked later is the registered one.
    api.updateGender("123", user.getData().getId(), 1).execute();
    store.saveUser(api.loginUser("123", identity).execute().body());
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private static void assertStarted(Activity from, Class<?> screen) throws InterruptedException {
    // Starts may come only after a background request returns, so this waits for an intent before
    // consuming it.
    await(() -> shadowOf(from).peekNextStartedActivity() != null);
    assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Clicks the row, then checks that the shown dialog's tv_message holds the given string
   * resource; the dialog is returned so the caller can press cancel or yes.
   */
  private static Dialog confirmation(ProfileActivity profile, View row, int message) {
    row.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(profile.getString(message),
        ((TextView) dialog.findViewById(ViewResIds.tv_message)).getText().toString());
    return dialog;
  }

  @Test
  public void profileShowsNameAndOpensItsPages() throws Exception {
    signIn("paula@example.com", "Paula");
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    assertEquals("Paula", profile.binding.nameText.getText().toString());
    profile.binding.editProfileButton.performClick();
    assertStarted(profile, EditProfileActivity.class);
    profile.binding.walletButton.performClick();
    assertStarted(profile, WalletActivity.class);
    profile.binding.privacyButton.performClick();
    Intent privacy = shadowOf(profile).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    // The privacy row opens an ACTION_VIEW intent on a fixed URL, not a screen of the app.
    assertEquals("https://example.com/privacy", privacy.getDataString());
    profile.binding.backButton.performClick();
    assertTrue(profile.isFinishing());
  }

  @Test
  public void deleteAccountAfterConfirmation() throws Exception {
    signIn("dora@example.com", "Dora");
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    Dialog dialog = confirmation(profile, profile.binding.deleteAccountButton, StringResIds.delete_acc_message);
    // Cancel dismisses the dialog and leaves the backend account in place.
    dialog.findViewById(ViewResIds.btn_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertNotNull(backend.user("dora@example.com"));

    dialog = confirmation(profile, profile.binding.deleteAccountButton, StringResIds.delete_acc_message);
    // Yes shows the loading dialog while the delete runs. Afterwards the user is gone from both
    // the backend and preferences, the loading dialog is hidden, splash opens and the screen
    // finishes.
    dialog.findViewById(ViewResIds.btn_yes).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(profile.loadingDialog.isShowing());
    assertStarted(profile, SplashActivity.class);
    assertNull(backend.user("dora@example.com"));
    assertNull(store.getUser());
    assertFalse(profile.loadingDialog.isShowing());
    assertTrue(profile.isFinishing());
  }

  @Test
  public void logoutAfterConfirmation() throws Exception {
    signIn("lou@example.com", "Lou");
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    Dialog dialog = confirmation(profile, profile.binding.logoutButton, StringResIds.log_out_message);
    dialog.findViewById(ViewResIds.btn_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertNotNull(store.getUser());

    dialog = confirmation(profile, profile.binding.logoutButton, StringResIds.log_out_message);
    // Logout clears only the locally stored user; the backend record stays.
    dialog.findViewById(ViewResIds.btn_yes).performClick();
    assertFalse(dialog.isShowing());
    assertStarted(profile, SplashActivity.class);
    assertNull(store.getUser());
    assertNotNull(backend.user("lou@example.com"));
    assertTrue(profile.isFinishing());
  }

  /** The location row asks for the permission (111), then fills "City, Country" from the first location. */
  @Test
  @Config(shadows = LyonGeocoder.class)
  public void editProfileFillsLocationFromDevice() throws Exception {
    signIn("eli@example.com", "Eli");
    EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    assertEquals("Eli", edit.binding.fullNameInput.getText().toString());
    edit.binding.locationInput.performClick();
    assertTrue(edit.loadingDialog.isShowing());
    // The activity requests the permission with code 111. The grant is recorded on the application
    // before the result is delivered, so the activity's own permission check passes too.
    ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
    assertEquals(111, request.requestCode);
    shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    edit.onRequestPermissionsResult(111, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(45.76);
    location.setLongitude(4.83);
    location.setTime(System.currentTimeMillis());
    // simulateLocation hands the fix to the registered listener. Idling the looper runs it:
    // LyonGeocoder yields "Lyon, France", the latitude is kept and the loading dialog closes.
    shadowOf(edit.getSystemService(LocationManager.class)).simulateLocation(location);
    shadowOf(getMainLooper()).idle();
    assertEquals("Lyon, France", edit.binding.locationInput.getText().toString());
    assertEquals(45.76, edit.latitude, 1e-9);
    assertFalse(edit.loadingDialog.isShowing());
  }

  /** Save rejects an empty name; else name, location and the picked image go up as multipart and main opens. */
  @Test
  public void editProfileSavesMultipart() throws Exception {
    signIn("sara@example.com", "Sara");
    EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    // An empty name is rejected with a toast before any request is made, so no loading dialog
    // appears.
    edit.binding.fullNameInput.setText("");
    edit.binding.doneButton.performClick();
    assertEquals("Please fill your full name", ShadowToast.getTextOfLatestToast());
    assertFalse(edit.loadingDialog.isShowing());

    byte[] photo = {1, 2, 3, 4, 5};
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // The content URI serves these bytes, so the activity can read the photo when the pick result
    // arrives.
    shadowOf(edit.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
    shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    // With the permission already granted, the click starts ACTION_PICK directly, without a
    // request.
    edit.binding.profileImage.performClick();
    Intent pick = shadowOf(edit).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

    edit.binding.fullNameInput.setText("Sara Lee");
    edit.binding.locationInput.setText("Porto, Portugal");
    edit.binding.doneButton.performClick();
    assertTrue(edit.loadingDialog.isShowing());
    assertStarted(edit, MainActivity.class);
    // The backend record holds the new name and location, and an image whose bytes match the
    // picked ones; the stored user is updated too.
    JsonObject saved = backend.user("sara@example.com");
    assertEquals("Sara Lee", saved.get("fullname").getAsString());
    assertEquals("Porto, Portugal", saved.get("location").getAsString());
    assertArrayEquals(photo, backend.image(saved.get("image").getAsString()));
    assertEquals("Sara Lee", store.getUser().getData().getFullname());
    assertFalse(edit.loadingDialog.isShowing());

    EditProfileActivity offline = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    // A new edit screen is prefilled with the saved location.
    assertEquals("Porto, Portugal", offline.binding.locationInput.getText().toString());
    // With the base URL unreachable, the save fails: the loading dialog closes, a generic error
    // toasts and no screen opens.
    System.setProperty("rvc.base.url", "http://127.0.0.1:1/");
    offline.binding.doneButton.performClick();
    await(() -> !offline.loadingDialog.isShowing());
    assertEquals(offline.getString(StringResIds.something_went_wrong), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(offline).getNextStartedActivity());
  }

  @Test
  public void refusedImagePermissionOffersAppSettings() throws Exception {
    signIn("rex@example.com", "Rex");
    EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    edit.binding.profileImage.performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
    // A denial on the same request code leads to an explanation dialog. Its positive button opens
    // the app-details settings for this package.
    edit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you reject permission"));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    Intent settings = shadowOf(edit).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + edit.getPackageName(), settings.getDataString());
  }
}
