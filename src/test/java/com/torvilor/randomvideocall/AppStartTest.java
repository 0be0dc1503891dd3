/*
 * Checks that the manifest's launcher activity is SplashActivity, and that after fetching settings
 * from a StubBackend it shows the get-started button, hides the loader and stores the settings it
 * received.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.StubBackend;

import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.modal.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

/** The README's start: the launcher activity of the manifest, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private StubBackend backend;

  @Before
  public void startBackend() {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void launcherShowsSplashWithSettingsFromTheServer() throws Exception {
    // The launch intent is resolved through the package manager, so the check follows the manifest
    // rather than naming the activity class directly.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    assertEquals(SplashActivity.class, launcher);
    SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    // Polls up to 250 times, 20 ms apart (about 5 s). Each sleep lets the background network reply
    // arrive, and each idle runs the main-looper work that the reply posts.
    for (int i = 0; i < 250 && splash.binding.tvGetStarted.getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(View.VISIBLE, splash.binding.tvGetStarted.getVisibility());
    assertEquals(View.GONE, splash.binding.loader.getVisibility());
    AppSettings stored = new PreferenceStore(splash).getSettings();
    assertNotNull(stored);
    // 10 is the gender minimum call price carried by the backend's settings, so this proves the
    // stored settings came from the server reply.
    assertEquals(10, stored.getGender().getCallPriceMin());
  }
}
