package app.tasks;

/**
 * Work posted to the UI thread; the action number picks the case and target is what it acts on.
 */
public final class UiTaskRunnable implements Runnable {
  public final int action;
  public final Object target;

  public UiTaskRunnable(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      default:
        break;
    }
  }
}
