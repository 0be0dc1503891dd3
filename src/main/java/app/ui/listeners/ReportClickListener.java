/*
 * Implements the report screen's buttons: action 0 goes back, 1 opens the terms URL from stored
 * settings, and any other value submits a report. A submit reads the spinner's reason and the
 * description and contact fields, and toasts the first one that is empty. Otherwise it copies the
 * values onto the activity and shows the loading dialog before sending. ActivityResponseCallback
 * action 1 handles the reply, leaving the screen and dismissing the dialog for a reply with a body
 * or a failure.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.res.StringResIds;
import app.tasks.UiTaskRunnable;

import com.torvilor.randomvideocall.activity.ReportActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

public final class ReportClickListener implements View.OnClickListener {
    // Selects which click behaviour of the report screen this listener runs.
    public final int action;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.userManager.getSettings().getMiscs().getTerms())));
                return;
            default:
                {
                    // The cast assumes the spinner's items are Strings, and an empty string means
                    // no reason is selected.
                    activity.reason = (String) activity.binding.reasonSpinner.getSelectedItem();
                    Log.d("TAG", "onCreate: " + activity.reason);
                    if (activity.reason.isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(StringResIds.please_select_reason), Toast.LENGTH_SHORT).show();
                    } else if (activity.binding.descriptionEdit.getText().toString().isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(StringResIds.please_enter_description), Toast.LENGTH_SHORT).show();
                    } else if (activity.binding.contactEdit.getText().toString().isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(StringResIds.please_contact_details), Toast.LENGTH_SHORT).show();
                    } else {
                        // Values are stored untrimmed, so whitespace-only text passes the checks
                        // above.
                        activity.description = activity.binding.descriptionEdit.getText().toString();
                        activity.contact = activity.binding.contactEdit.getText().toString();
                        activity.loadingDialog.show();
                        // A userId of -1 means there is no user to report. No request is
                        // sent, and UiTaskRunnable action 6 runs after 2000 ms while the progress
                        // dialog stays shown.
                        if (activity.userId == -1) {
                            new Handler().postDelayed(new UiTaskRunnable(activity, 6), 2000L);
                        } else {
                            RetrofitClient.getService().addReportForUser("123", activity.description, activity.reason, activity.contact, activity.userId)
                                    .enqueue(new ActivityResponseCallback(activity, 1));
                        }
                    }
                    return;
                }
        }
    }
}
