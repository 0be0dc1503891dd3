package android.support.v4.media.session;

/**
 * Hands results back to an activity; the action number picks the case and target is what it acts
 * on.
 */
public final class g_2 {
  public final int action;
  public final Object target;

  public g_2(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
