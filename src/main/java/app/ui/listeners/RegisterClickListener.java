/*
 * Handles the register screen's back and submit buttons. On submit it checks the form fields in
 * order and toasts only the first problem found, so an empty name with a bad email reports only
 * the name. When every check passes, it shows the loading dialog and creates a Firebase
 * email-password account. Success goes to FirebaseAuthSuccessListener with action 19 and the
 * entered name, and failure goes to QueryFailureListener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.res.StringResIds;

import com.google.firebase.auth.FirebaseAuth;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.retrofit.Const;

public final class RegisterClickListener implements View.OnClickListener {
    // 0 goes back, anything else validates the form and registers.
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                {
                    String name = activity.binding.nameEdit.getText().toString();
                    String email = activity.binding.emailEdit.getText().toString();
                    String password = activity.binding.passwordEdit.getText().toString();
                    String retypedPassword = activity.binding.confirmPasswordEdit.getText().toString();
                    // Fields are used as typed, without trimming, so a name of only spaces passes
                    // this check.
                    if (name.isEmpty()) {
                        Toast.makeText(activity, StringResIds.enter_full_name, Toast.LENGTH_SHORT).show();
                    } else if (email.isEmpty()) {
                        Toast.makeText(activity, StringResIds.enter_your_mail, Toast.LENGTH_SHORT).show();
                    } else if (!Const.isEmailValid(email)) {
                        Toast.makeText(activity, StringResIds.please_enter_valid_email_, Toast.LENGTH_SHORT).show();
                    } else if (password.isEmpty()) {
                        Toast.makeText(activity, StringResIds.enter_password, Toast.LENGTH_SHORT).show();
                    } else if (retypedPassword.isEmpty()) {
                        Toast.makeText(activity, StringResIds.enter_re_type_password, Toast.LENGTH_SHORT).show();
                    } else if (!retypedPassword.equals(password)) {
                        Toast.makeText(activity, StringResIds.password_does_not_match_, Toast.LENGTH_SHORT).show();
                    } else {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        // The loading dialog is not dismissed here; the listeners attached below
                        // receive the result.
                        activity.loadingDialog.show();
                        auth.createUserWithEmailAndPassword(email, password)
                                .addOnSuccessListener(new FirebaseAuthSuccessListener(19, activity, name))
                                .addOnFailureListener(new QueryFailureListener(activity));
                    }
                    return;
                }
        }
    }
}
