package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.LoginActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;
import com.torvilor.randomvideocall.activity.SearchingActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;

/**
 * Insets listener shared by many screens. The index only picks a case, and every case, including
 * default, does the same work: it lets the view apply the insets, then zeroes the top system inset
 * in what it passes on.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
  public final int index;

  public WindowInsetsListener(int index) {
    this.index = index;
  }

  /**
   * Left, right and bottom system insets are kept and only the top becomes 0. For example, insets
   * of (0, 63, 0, 126) are returned as (0, 0, 0, 126). Children therefore get no top offset from
   * the status bar, but still clear the side and bottom bars.
   */
  @Override public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
    int code;
    switch (index) {
      case 0:
        String[] tags = CallActivity.TAGS;
        // The view's own default handling runs first with the original insets, so the view itself
        // still sees the real top inset. Only the returned copy has its top cleared. Swapping
        // these two steps would change what the view itself receives.
        windowInsets = v.onApplyWindowInsets(windowInsets);
        // replaceSystemWindowInsets takes left, top, right, bottom in that order, so the 0 must
        // stay in the second position.
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());
      case 1:
        code = EditProfileActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 2:
        code = EmailLoginActivity.DEFAULT_STATE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 3:
        code = FakeVideoActivity.DEFAULT_FLAG;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 4:
        code = GenderSelectActivity.DEFAULT_GENDER;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 5:
        code = LoginActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 6:
        code = MainActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 7:
        code = ProfileActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 8:
        code = RegisterActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 9:
        code = ReportActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 10:
        code = SearchingActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      case 11:
        code = SplashActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());

      // Covers index 12 and every other value, negatives included, with the same result as the
      // numbered cases.
      default:
        code = WalletActivity.DEFAULT_VALUE;
        windowInsets = v.onApplyWindowInsets(windowInsets);
        return windowInsets.replaceSystemWindowInsets(windowInsets
                .getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(),
            windowInsets.getSystemWindowInsetBottom());
    }
  }
}
