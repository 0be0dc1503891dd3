/*
 * Handles the server reply to the email sign-in request. When the body carries data, it stores the
 * user and routes to gender selection or to MainActivity, finishing the task behind it. The
 * loading dialog is dismissed after every onResponse, including error replies that show no
 * message. Network failures go to UiTaskRunnable with code 4 on the UI thread.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.tasks.UiTaskRunnable;

public final class EmailLoginCallback implements Callback<User> {
    public final EmailLoginActivity activity;
    
    public EmailLoginCallback(EmailLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        if (response.body() != null) {
            if (response.body().getData() != null) {
                Toast.makeText(activity, "Sign in Successful", Toast.LENGTH_SHORT).show();
                activity.userSession.saveUser(response.body());
                // A gender of -1 routes to GenderSelectActivity. Any other value, including 0,
                // goes straight to MainActivity.
                if (response.body().getData().getGender() == -1) {
                    activity.startActivity(new Intent(activity, GenderSelectActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finishAffinity();
            }
        }
        // Runs after a successful switch too. It also runs when the body or its data is null, and
        // in that case no toast is shown.
        activity.loadingDialog.dismiss();
    }
    
    @Override
    public void onFailure(Call<User> call, Throwable t) {
        activity.runOnUiThread(new UiTaskRunnable(this, 4));
    }
}
