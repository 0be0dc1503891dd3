package androidx.camera.core;

/**
 * Answers a billing call for the wallet's billing manager, or a failed account creation for the
 * register screen.
 */
public final class e {
  public final Object target;

  public e(Object target) {
    this.target = target;
  }
}
