/*
 * Completes a sign-in request: a User body with data is saved to the session, the loader is
 * closed, and gender selection or the main screen opens while the login task is cleared.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.LoginActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.modal.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback {
  public final LoginActivity activity;

  public LoginResponseCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onFailure(Call call, Throwable t) {
    activity.loaderDialog.dismiss();
    Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
  }

  @Override public final void onResponse(Call call, Response response) {
    // Only a body whose data is non-null signs the user in. Other responses, such as an error
    // status, close the loader and say so, like a failure.
    if (response.body() != null) {
      User user = (User) response.body();
      if (user.getData() != null) {
        Toast.makeText(activity, "Sign in Successful", Toast.LENGTH_SHORT).show();
        activity.session.saveUser(user);
        activity.loaderDialog.dismiss();

        // A stored gender of -1 routes to GenderSelectActivity; any other value, such as 0 or 1,
        // routes to MainActivity.
        if (user.getData().getGender() == -1) {
          Intent intent = new Intent(activity, GenderSelectActivity.class);
          activity.startActivity(intent);
        } else {
          Intent intent = new Intent(activity, MainActivity.class);
          activity.startActivity(intent);
        }
        // Finishes this activity and those below it in the task, so Back from the new screen does
        // not return to login.
        activity.finishAffinity();
        return;
      }
    }
    // Passing a null Throwable works because onFailure never reads it.
    onFailure(call, null);
  }
}
