package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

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

  }

  @Override public final void onResponse(Call call, Response response) {
    // Only a body whose data is non-null is acted on. Other responses leave the screen and the
    // loader as they are.
    if (response.body() != null) {
      User user = (User) response.body();
      if (user.getData() != null) {
        Toast.makeText(activity, "Sign in Successful", Toast.LENGTH_SHORT).show();
        activity.session.saveUser(user);
        activity.loaderDialog.dismiss();

        // A gender of -1 routes to GenderSelectActivity, and any other value goes straight to
        // MainActivity.
        if (user.getData().getGender() == -1) {
          Intent intent = new Intent(activity, GenderSelectActivity.class);
          activity.startActivity(intent);
        } else {
          Intent intent = new Intent(activity, MainActivity.class);
          activity.startActivity(intent);
        }
        // finishAffinity closes the login task stack, so Back from the next screen does not return
        // to login.
        activity.finishAffinity();
      }
    }
  }
}
