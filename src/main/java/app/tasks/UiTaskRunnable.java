package app.tasks;

import android.widget.Toast;

import app.res.StringResIds;
import app.ui.listeners.EmailLoginCallback;
import app.ui.listeners.RegisterResponseCallback;

import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;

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
      default:
        break;
    }
  }
}
