/*
 * One click listener shared by three screens, chosen by action number; target must be the type its
 * case casts to. Every action other than 5 and 7 is treated as the splash start button. That
 * button routes the user by the stored session: to login when there is none, otherwise to gender
 * selection or the main screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.LoginActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.util.HashMap;

import helpers.GoogleSignInHelper;
import sheets.PasswordResetSheet;

/**
 * 5 closes the password reset sheet, 7 starts Google sign-in, 8 is the splash start button.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SignInClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 5:
                ((PasswordResetSheet) target).dismiss();
                break;
            case 7:
                ((GoogleSignInHelper) target).signIn();
                break;
            default: {
                SplashActivity activity = (SplashActivity) target;
                // A stored user means an earlier sign-in; without one the login screen opens.
                User user = activity.preferenceStore.getUser();
                if (user == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // Registering the stored identity again logs the user in; ActivityResponseCallback
                    // action 3 stores the fresh copy.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("identity", user.getData().getIdentity());
                    params.put("fullname", user.getData().getFullname());
                    // The request is only enqueued. The next screen opens at once, chosen from the
                    // stored copy rather than from the server's answer.
                    RetrofitClient.getService().registerUser("123", params)
                            .enqueue(new ActivityResponseCallback(activity, 3));
                    // A stored gender of -1 sends the user to gender selection; any other value
                    // goes to the main screen.
                    activity.startActivity(new Intent(activity,
                            user.getData().getGender() == -1 ? GenderSelectActivity.class : MainActivity.class));
                }
                // The splash screen finishes on both paths, so back never returns to it.
                activity.finish();
                break;
            }
        }
    }
}
