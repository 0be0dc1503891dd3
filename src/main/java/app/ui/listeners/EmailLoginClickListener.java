/*
 * Handles the email-login screen's clicks by action code: 0 goes back, 1 opens registration, 2
 * signs in, and any other code opens a password-reset sheet. Sign-in checks in order that the
 * email is non-empty, passes Const.isEmailValid, and that the password is non-empty, stopping with
 * a toast at the first failure. It then shows the loading dialog and calls Firebase email and
 * password sign-in. Success goes to FirebaseAuthSuccessListener, and failure goes to
 * EmailLoginTaskListener action 0, which dismisses the dialog and shows the error.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.binding.EmailInputBinding;
import app.res.LayoutResIds;
import app.res.StringResIds;
import com.google.firebase.auth.FirebaseAuth;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.RegisterActivity;
import com.torvilor.randomvideocall.retrofit.Const;
import sheets.PasswordResetSheet;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final EmailLoginActivity activity;
    public final int action;
    
    public EmailLoginClickListener(EmailLoginActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case 2:
                String email = activity.binding.emailInput.getText().toString();
                String password = activity.binding.passwordInput.getText().toString();
                
                // Emptiness is checked before format, so an empty field gets its own message.
                // Neither input is trimmed, so spaces count as content.
                if (email.isEmpty()) {
                    Toast.makeText(activity, StringResIds.enter_your_mail, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Const.isEmailValid(email)) {
                    Toast.makeText(activity, StringResIds.please_enter_valid_email_, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.isEmpty()) {
                    Toast.makeText(activity, StringResIds.enter_password, Toast.LENGTH_SHORT).show();
                    return;
                }
                
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // The dialog is shown only after all checks pass, so the early returns never leave
                // it open.
                activity.loadingDialog.show();
                firebaseAuth.signInWithEmailAndPassword(email, password)
                        .addOnSuccessListener(new FirebaseAuthSuccessListener(18, activity, firebaseAuth))
                        .addOnFailureListener(new EmailLoginTaskListener(activity, 0));
                break;
            default:
                PasswordResetSheet sheet = new PasswordResetSheet(activity);
                // Inflated with no parent, because the sheet becomes its parent through
                // setContentView below.
                EmailInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutResIds.item_forgot_pass, null, false);
                binding.sendButton.setOnClickListener(new DialogActionListener(1, activity, binding));
                binding.closeButton.setOnClickListener(new SignInClickListener(sheet, 5));
                sheet.setContentView(binding.getRoot());
                sheet.show();
                break;
        }
    }
}
