/*
 * Checks that two AndroidClientInfo objects built from the same twelve values are equal, while one
 * is never equal to an anonymous ClientInfo.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.transport.AndroidClientInfo;
import app.transport.ClientInfo;

import org.junit.Test;

/** The log transport's value types. */
public class TransportTest {
  @Test
  public void clientInfoEqualsOnlyItsOwnKind() {
    AndroidClientInfo info = new AndroidClientInfo(34, "Pixel", "hw", "dev", "prod", "build", "Google", "fp", "en", "FR", "20801", "1");
    assertEquals(info, new AndroidClientInfo(34, "Pixel", "hw", "dev", "prod", "build", "Google", "fp", "en", "FR", "20801", "1"));
    // The anonymous object shares the ClientInfo type, so this ties equality to the concrete
    // class.
    assertNotEquals(info, new ClientInfo() {});
  }
}
