/*
 * Offers Google and email sign-in and registers a Google account with the backend. onCreate sets
 * up insets, the layout, a loader dialog that cannot be cancelled, and the click listeners. The
 * Google button goes through a SignInClickListener built on GoogleSignInHelper. When a result with
 * request code 100 and RESULT_OK comes back, onActivityResult reads the account, shows the loader
 * and sends the email and display name to registerUser. The reply goes to LoginResponseCallback,
 * which holds this activity and so can reach its public loaderDialog and session fields.
 */
package com.torvilor.randomvideocall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutResIds;
import app.res.StringResIds;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import app.ui.listeners.SignInClickListener;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import app.ui.listeners.LoginLinkClickListener;
import app.ui.listeners.LoginResponseCallback;
import app.ui.listeners.WindowInsetsListener;

import app.binding.LoginOptionsBinding;

import helpers.GoogleSignInHelper;
import prefs.PreferenceStore;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    public LoginOptionsBinding binding;
    public static final int DEFAULT_VALUE = Integer.valueOf("0");
    public Dialog loaderDialog;
    public PreferenceStore session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener(5));
        ViewCompat.requestApplyInsets(decorView);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_login);

        // Built once here and shown only in onActivityResult, once a non-null account is in hand.
        loaderDialog = new Dialog(this);
        View loaderView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null, false);
        loaderDialog.setContentView(loaderView);
        loaderDialog.setCancelable(false);
        loaderDialog.setCanceledOnTouchOutside(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));

        session = new PreferenceStore(LoginActivity.this);

        GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper(LoginActivity.this);

        // DEFAULT_VALUE is 0, so the shared LoginLinkClickListener gets privacy 0, terms 1 and
        // email 2.
        binding.privacyView.setOnClickListener(new LoginLinkClickListener(LoginActivity.this, DEFAULT_VALUE));
        binding.termsView.setOnClickListener(new LoginLinkClickListener(LoginActivity.this, DEFAULT_VALUE+1));
        binding.googleLoginLayout.setOnClickListener(new SignInClickListener(googleSignInHelper, 7));
        binding.emailLoginLayout.setOnClickListener(new LoginLinkClickListener(LoginActivity.this, DEFAULT_VALUE+2));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, falls through and nothing happens.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult with ApiException.class rethrows a failed sign-in as that checked
                // exception, sending control to the catch block before the loader is shown.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // A null account skips the request without any message to the user.
                if (account != null) {

                    // The keys identity and fullname are the field names sent in the registerUser
                    // body.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("identity", account.getEmail());
                    params.put("fullname", account.getDisplayName());

                    // Shown before enqueue, because enqueue returns at once and the response
                    // arrives later on the callback; the dialog, which cannot be cancelled, blocks
                    // input in the meantime.
                    loaderDialog.show();

                    RetrofitClient.getService().registerUser("123", params).enqueue(new LoginResponseCallback(LoginActivity.this));

                }
            } catch (ApiException e) {
                Log.d("TAG", "");
                // A failure before the request only shows a toast; the loader was never shown on
                // this path, so nothing needs to be dismissed.
                Toast.makeText(this, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
            }


        }

    }
}
