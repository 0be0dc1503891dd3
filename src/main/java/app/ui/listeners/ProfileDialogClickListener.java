/*
 * Runs the choice confirmed in the profile screen's popup. Action 0 closes the popup, shows the
 * loading dialog and sends the delete-user request. ActivityResponseCallback action 0 then handles
 * sign-out and navigation once the server confirms. Any other action logs out at once: it signs
 * out of Google, clears the preferences, then opens SplashActivity and finishes this task's
 * activities.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

public final class ProfileDialogClickListener implements View.OnClickListener {
    // 0 deletes the account, anything else logs out.
    public final int action;
    public final ProfileActivity activity;
    public final Dialog dialog;

    public ProfileDialogClickListener(ProfileActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.loadingDialog.show();
                RetrofitClient.getService().deleteUser("123", activity.userManager.getUser().getData().getId())
                        .enqueue(new ActivityResponseCallback(activity, 0));
                return;
            default:
                // Sign-out is requested without waiting for its result, and the preferences are
                // cleared right after.
                GoogleSignIn.getClient(activity, activity.signInOptions).signOut();
                activity.userManager.editor.clear().apply();
                dialog.dismiss();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finishAffinity();
                return;
        }
    }
}
