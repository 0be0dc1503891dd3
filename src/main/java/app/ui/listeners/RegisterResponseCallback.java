/*
 * Handles the reply to the account-creation request on the register screen. A body carrying user
 * data confirms the account with a toast and leaves the screen. The loading dialog is dismissed
 * whatever the body holds. A network failure goes to UiTaskRunnable action 5 on the UI thread.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.tasks.UiTaskRunnable;

import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterResponseCallback implements Callback {
    public final RegisterActivity activity;

    public RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        UiTaskRunnable task = new UiTaskRunnable(this, 5);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Object body = response.body();
        if (body != null && ((User) response.body()).getData() != null) {
            Toast.makeText(activity, "Create Account Successful", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        }
        activity.loadingDialog.dismiss();
    }
}
