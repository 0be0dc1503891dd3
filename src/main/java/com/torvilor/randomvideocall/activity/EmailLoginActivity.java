/*
 * Sets up the email login screen: the window is laid out under a transparent status bar with an
 * inset listener, the layout is bound, then a preference store and a loading dialog are created
 * before four buttons get their click listeners.
 */
package com.torvilor.randomvideocall.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.LoginBaseBinding;
import app.ui.listeners.EmailLoginClickListener;
import app.ui.listeners.WindowInsetsListener;
import app.res.LayoutResIds;
import prefs.PreferenceStore;

public class EmailLoginActivity extends AppCompatActivity {

    public LoginBaseBinding binding;
    public Dialog loadingDialog;
    public PreferenceStore userSession;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply window insets to handle system bars properly
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener(2));
        // Asked after the listener is attached so that the next dispatch of insets reaches it.
        ViewCompat.requestApplyInsets(decorView);

        // Make status bar transparent
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Must come before the click listeners below, which read their buttons from this binding.
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_email_login);

        userSession = new PreferenceStore(this);

        // Initialize loading dialog
        loadingDialog = new Dialog(this);
        // With a null parent, the layout parameters on the root of this layout are not applied.
        View dialogView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null, false);
        loadingDialog.setContentView(dialogView);
        // Neither the back key nor a touch outside closes the dialog, so only code can dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // A transparent background leaves only the inflated loader view visible.
        loadingDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));

        // Set up click listeners
        // Back button
        binding.btnBack.setOnClickListener(new EmailLoginClickListener(this, 0));

        // All four buttons share one listener class, each instance differing only by the integer
        // code 0 to 3.
        binding.btnSignUp.setOnClickListener(new EmailLoginClickListener(this, 1));

        binding.btnLogin.setOnClickListener(new EmailLoginClickListener(this, 2));

        // Forgot password
        binding.btnForgotPassword.setOnClickListener(new EmailLoginClickListener(this, 3));
    }
}
