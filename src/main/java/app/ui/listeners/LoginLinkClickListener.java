/*
 * Opens one of three targets from the login screen by action code: 0 views the privacy URL from
 * the session settings, 1 views the terms URL, and any other code starts EmailLoginActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.LoginActivity;

public final class LoginLinkClickListener implements View.OnClickListener {
  public final int action;
  public final LoginActivity activity;

  public LoginLinkClickListener(LoginActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        // The URL is read from the session settings at each click and handed to whatever app
        // answers the VIEW action.
        activity.startActivity(
            new Intent("android.intent.action.VIEW",
                Uri.parse(activity.session.getSettings().getMiscs().getPrivcyUrl())));
        break;
      case 1:
        activity.startActivity(new Intent(
            "android.intent.action.VIEW", Uri.parse(activity.session.getSettings().getMiscs().
            getTerms())));
        break;
      default:
        activity.startActivity(new Intent(activity, EmailLoginActivity.class));
        break;
    }
  }
}
