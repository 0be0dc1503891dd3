/*
 * Receives the result of the profile-edit request sent by EditProfileClickListener. When the
 * response body has non-null data, it is saved as the session user, the loading dialog closes, and
 * the app restarts at MainActivity with the rest of the task finished. Every other response falls
 * into onFailure, which only closes the dialog and toasts a generic error.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileCallback implements Callback<User> {
    public final EditProfileActivity activity;
    
    public EditProfileCallback(EditProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        // Only a body with non-null data counts as success; anything else, such as an error
        // status, closes the loading dialog and says so, like a failure.
        if (response.body() != null) {
            if (response.body().getData() != null) {
                Toast.makeText(activity, "Edit Profile Successful", Toast.LENGTH_SHORT).show();
                // The whole response body is stored as the session user, not just its data.
                activity.userSession.saveUser(response.body());
                activity.loadingDialog.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the task means going back from MainActivity does not return to the
                // edit screen.
                activity.finishAffinity();
                return;
            }
        }
        // null is passed as the throwable, and onFailure never reads it.
        onFailure(call, null);
    }
    
    @Override
    public void onFailure(Call<User> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
