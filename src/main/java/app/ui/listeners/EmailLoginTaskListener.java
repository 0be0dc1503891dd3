/*
 * Reports the result of a Firebase task on the email-login screen. Success toasts that the email
 * was sent and closes the loading dialog. Failure, in both action branches, closes the dialog and
 * toasts the exception's localized message. The sign-in path registers only the failure side, with
 * action 0.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;

import app.res.StringResIds;

public final class EmailLoginTaskListener implements OnSuccessListener, OnFailureListener {
    public final EmailLoginActivity activity;
    /**
     * Only selects a branch in onFailure, and both branches do the same thing.
     */
    public final int action;
    
    public EmailLoginTaskListener(EmailLoginActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onSuccess(Object o) {
        Toast.makeText(activity, StringResIds.email_sent_successfully, Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
    
    @Override
    public void onFailure(Exception e) {
        switch (action) {
            case 0:
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
