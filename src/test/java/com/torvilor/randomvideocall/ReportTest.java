/*
 * Runs ReportActivity under Robolectric against a fresh StubBackend, whose address goes to the app
 * through the rvc.base.url system property; the property is set before each test and cleared after
 * it. Each test builds the screen through open, which fills the form and clicks submit. The tests
 * then check three outcomes: a report naming a user reaches the stub, an empty description is
 * refused at once, and a report naming nobody is confirmed on the device after a delay, with
 * nothing sent.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StubBackend;

import com.google.gson.JsonObject;
import com.torvilor.randomvideocall.activity.ReportActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.res.StringResIds;

/** Reports from the call's menu (with the partner's userId) and the fake call's menu (none). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
  }

  @After
  public void tearDown() {
    backend.stop();
    System.clearProperty("rvc.base.url");
  }

  /**
   * Submits right away and returns without waiting, so each test does its own waiting: polling for
   * finish, checking at once, or advancing the looper clock.
   */
  private ReportActivity open(Intent intent, String description) {
    ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    report.binding.descriptionEdit.setText(description);
    report.binding.contactEdit.setText("me@example.com");
    report.binding.submitButton.performClick();
    return report;
  }

  @Test
  public void reportForUserIsHeldByServer() throws Exception {
    ReportActivity report = open(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
        .putExtra("userId", 2), "Rude");
    // Polls until the activity finishes before reading what the stub holds.
    CallTest.await(report::isFinishing);
    JsonObject held = backend.reports().get(0);
    assertEquals(2, held.get("user_id").getAsInt());
    // open never picks a reason, so this expects the one the screen submits when left untouched.
    assertEquals("Nudity", held.get("reason").getAsString());
    assertEquals("Rude", held.get("description").getAsString());
    assertEquals("me@example.com", held.get("contact").getAsString());
    assertEquals(report.getString(StringResIds.report_submitted_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyDescriptionIsRejected() throws Exception {
    ReportActivity report = open(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
        .putExtra("userId", 2), "");
    // The refusal is checked at once, without idling the looper, and neither the loading dialog
    // nor finishing may have started.
    assertEquals(report.getString(StringResIds.please_enter_description), ShadowToast.getTextOfLatestToast());
    assertFalse(report.loadingDialog.isShowing());
    assertFalse(report.isFinishing());
  }

  @Test
  public void noUserNamedIsConfirmedAfterDelayWithoutSending() throws Exception {
    ReportActivity report = open(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class), "Rude");
    assertTrue(report.loadingDialog.isShowing());
    // Advances the main looper's clock by two seconds, so the delayed confirmation runs without a
    // real wait.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse(report.loadingDialog.isShowing());
    assertEquals(report.getString(StringResIds.report_submitted_successfully), ShadowToast.getTextOfLatestToast());
    assertTrue(report.isFinishing());
    assertTrue(backend.reports().isEmpty());
  }
}
