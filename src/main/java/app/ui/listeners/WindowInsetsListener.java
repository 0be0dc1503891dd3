/*
 * Adjusts the system window insets a view passes on, dropping the top inset and keeping left,
 * right and bottom. The view first applies the incoming insets with its own default handling. The
 * result is then copied with a top of zero and returned to the rest of the pass. Every index, 0 to
 * 11 and any other value, takes this same path, so the stored index never changes the result.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
  /**
   * Picks a case in onApplyWindowInsets; no value changes the output.
   */
  public final int index;

  public WindowInsetsListener(int index) {
    this.index = index;
  }

  /**
   * Worked example: insets of left 0, top 63, right 0, bottom 126 come back as 0, 0, 0, 126, so
   * the top area is no longer reserved while the bottom area still is.
   */
  @Override public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
    switch (index) {
      case 0:
        // Calling the view's own onApplyWindowInsets first keeps its default handling, such as
        // fitsSystemWindows padding, before the top is cleared.
        windowInsets = v.onApplyWindowInsets(windowInsets);
        // replaceSystemWindowInsets returns a new WindowInsets in left, top, right, bottom order,
        // and the getters read the insets the view returned, not the incoming ones.
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());
      case 1:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 2:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 3:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 4:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 5:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 6:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 7:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 8:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 9:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 10:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 11:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      // Indexes above 11 or below 0 land here with the same result.
      default:
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());
    }
  }
}
