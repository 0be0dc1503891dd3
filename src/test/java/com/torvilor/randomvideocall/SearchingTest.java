/*
 * Checks the RTC token that SearchingActivity builds, and the call status reset when the activity
 * closes, against a StubBackend. The base url, app id and certificate are handed over as system
 * properties. The test puts user 1 into a call, then opens the activity, takes its token apart and
 * verifies the signature, and finally destroys the activity and waits for the stub to drop the
 * call.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import backend.StubBackend;

import com.torvilor.randomvideocall.activity.SearchingActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.PreferenceStore;

/** The searching screen signs an RTC token for the user and resets his call status when it closes. */
@RunWith(RobolectricTestRunner.class)
public class SearchingTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = StubBackend.start(0);
    System.setProperty("rvc.base.url", backend.url());
    System.setProperty("rvc.agora.app.id", "app-id");
    System.setProperty("rvc.agora.app.certificate", "certificate");
    // The saved login's email is the account that the token signature covers below.
    new PreferenceStore(RuntimeEnvironment.getApplication())
        .saveUser(RetrofitClient.getService().loginUser("123", "alice@example.com").execute().body());
  }

  @After
  public void tearDown() {
    backend.stop();
    System.clearProperty("rvc.base.url");
    System.clearProperty("rvc.agora.app.id");
    System.clearProperty("rvc.agora.app.certificate");
  }

  @Test
  public void tokenSignedAndCallStatusResetOnClose() throws Exception {
    HashMap<String, Object> search = new HashMap<>();
    search.put("id", 1);
    search.put("token", RetrofitClient.getService().getCallToken("123", 1).execute().body().getToken());
    search.put("gender_type", -1);
    RetrofitClient.getService().searchForCall("123", search).execute();
    assertTrue(backend.inCall(1));

    ActivityController<SearchingActivity> controller = Robolectric.buildActivity(SearchingActivity.class).setup();
    String token = controller.get().token;
    assertTrue(token.startsWith("app-id"));
    // The token is the app id followed by Base64 of a 32-byte signature and then the signed
    // message.
    byte[] packed = Base64.decode(token.substring("app-id".length()), Base64.NO_WRAP);
    // ByteBuffer reads big-endian by default, so the shorts and ints below are decoded in that
    // byte order.
    ByteBuffer message = ByteBuffer.wrap(packed, 32, packed.length - 32);
    assertEquals(4, message.getShort());
    long now = System.currentTimeMillis() / 1000;
    // Four privileges numbered 1 to 4, each a 2-byte id and a 4-byte expiry in seconds, so the
    // message holds at least 2 + 4 × 6 = 26 bytes; each expiry must lie within 5 seconds of one
    // hour from now.
    for (int privilege = 1; privilege <= 4; privilege++) {
      assertEquals(privilege, message.getShort());
      assertTrue(Math.abs(message.getInt() - (now + 3600)) < 5);
    }
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec("certificate".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    // The HMAC is keyed by the certificate and covers the app id, then the account, then the
    // message; its 32-byte output must equal the token's first 32 bytes.
    mac.update("app-idalice@example.com".getBytes(StandardCharsets.UTF_8));
    assertArrayEquals(mac.doFinal(Arrays.copyOfRange(packed, 32, packed.length)), Arrays.copyOf(packed, 32));

    controller.pause().stop().destroy();
    // The reset is polled for, not checked at once, since it need not be done when destroy
    // returns.
    CallTest.await(() -> !backend.inCall(1));
  }
}
