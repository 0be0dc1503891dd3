/*
 * Runs one of a few fixed UI reactions, chosen by an action number given at construction. run
 * casts target to the type that action expects, so a caller must pair each number with a matching
 * object or run throws ClassCastException. Actions 4 and 5 close the email sign-in or register
 * screen's loading dialog and show a generic error. Action 6 closes the report screen's dialog,
 * confirms the report and leaves the screen. Action 3 only logs.
 */
package app.tasks;

import android.util.Log;
import android.widget.Toast;

import app.res.StringResIds;
import app.ui.listeners.EmailLoginCallback;
import app.ui.listeners.RegisterResponseCallback;

import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;

/**
 * Work posted to the UI thread; the action number picks the case and target is what it acts on.
 */
public final class UiTaskRunnable implements Runnable {
  /**
   * Only 3 to 6 do anything; any other value reaches the empty default.
   */
  public final int action;
  /**
   * Held as Object: the channel name for 3, a login or register callback for 4 and 5, the report
   * screen for 6.
   */
  public final Object target;

  public UiTaskRunnable(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (action) {
      case 3:
        // AgoraEventHandler: the call screen joined the channel named by target.
        Log.i("agora", "Join channel success, channel: " + target);
        break;
      case 4: {
        // The server login after an email sign-in failed.
        EmailLoginActivity activity = ((EmailLoginCallback) target).activity;
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
        break;
      }
      case 5: {
        // The server registration after the Firebase account was created failed.
        RegisterActivity activity = ((RegisterResponseCallback) target).activity;
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
        break;
      }
      case 6: {
        // ReportClickListener: a report with no user named is only confirmed.
        ReportActivity activity = (ReportActivity) target;
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, StringResIds.report_submitted_successfully, Toast.LENGTH_SHORT).show();
        // Leaving through onBackPressed takes the user off the report screen once the toast is
        // queued.
        activity.onBackPressed();
        break;
      }
      default:
        break;
    }
  }
}
