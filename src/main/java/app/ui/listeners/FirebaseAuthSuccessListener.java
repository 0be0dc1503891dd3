/*
 * Bridges a finished Firebase sign-in or sign-up to the app's own server. The Firebase result
 * arrives here and becomes a server request, whose answer goes to EmailLoginCallback or
 * RegisterResponseCallback.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.util.HashMap;

/**
 * Firebase success: 18 signs the email user in on the server, 19 registers the new account there
 * with the entered name.
 */
public final class FirebaseAuthSuccessListener implements OnSuccessListener<AuthResult> {
    public final int action;
    public final Object target;
    /**
     * The FirebaseAuth instance for action 18, whose current user's email is sent. For any other
     * action it is the entered full name.
     */
    public final Object extra;

    public FirebaseAuthSuccessListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(AuthResult result) {
        switch (action) {
            case 18:
                // The email comes from the FirebaseAuth's current user, not from result.
                RetrofitClient.getService().loginUser("123", ((FirebaseAuth) extra).getCurrentUser().getEmail())
                        .enqueue(new EmailLoginCallback((EmailLoginActivity) target));
                break;
            // Every action but 18 takes this branch, so target must be a RegisterActivity and
            // extra a String here.
            default: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("identity", result.getUser().getEmail());
                params.put("fullname", (String) extra);
                RetrofitClient.getService().registerUser("123", params)
                        .enqueue(new RegisterResponseCallback((RegisterActivity) target));
                break;
            }
        }
    }
}
