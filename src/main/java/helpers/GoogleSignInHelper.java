/*
 * Wraps one sign-in client created for the given activity. signIn only launches the account
 * picker; reading the account is left to the activity's result handling.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Starts Google sign-in; the account comes back to the activity's onActivityResult with request
 * code 100.
 */
public final class GoogleSignInHelper {
    public final Activity activity;
    public final GoogleSignInClient client;

    public GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        // Default sign-in options with the email scope added, so the returned account includes the
        // email address.
        this.client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    public final void signIn() {
        activity.startActivityForResult(client.getSignInIntent(), 100);
    }
}
