/*
 * Builds the profile screen: after making the window draw behind a transparent status bar, it
 * inflates the layout, loads the stored user's image and full name, and wires six buttons to
 * ProfileClickListener instances that each receive this activity and a distinct integer. The
 * preference store, loader dialog and sign-in options are left in public fields for those
 * listeners to use, so onCreate must finish before any click is handled.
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

import app.binding.ProfileBaseBinding;
import app.res.LayoutResIds;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.ui.listeners.ProfileClickListener;
import app.ui.listeners.WindowInsetsListener;

import prefs.PreferenceStore;

public class ProfileActivity extends AppCompatActivity {
    public ProfileBaseBinding binding;
    public PreferenceStore userManager;
    public Dialog loadingDialog;
    public GoogleSignInOptions signInOptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable Edge-to-Edge
        View rootView = getWindow().getDecorView();
        // The decor view gets the insets listener before requestApplyInsets, so the inset pass
        // triggered by that request already reaches it.
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(7));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_profile);

        userManager = new PreferenceStore(this);
        // Requests the account email on top of the default sign-in; here the options are only
        // stored, not used to sign in.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The loader dialog is built once but not shown here; neither back nor an outside tap can
        // dismiss it, and its transparent window background leaves only the inflated loader view
        // visible.
        loadingDialog = new Dialog(this);
        View customView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null);
        loadingDialog.setContentView(customView);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        binding.backButton.setOnClickListener(new ProfileClickListener(this, 0));
        // This line and the next both read the stored user, so a profile must already be saved in
        // the preference store; the image path is appended to a fixed host prefix and drawn
        // cropped to a circle.
        Glide.with(this).load("https://files.example/" + userManager.getUser().getData().getImage()).circleCrop().into(binding.profileImage);
        binding.nameText.setText(userManager.getUser().getData().getFullname());

        binding.editProfileButton.setOnClickListener(new ProfileClickListener(this, 1));
        binding.walletButton.setOnClickListener(new ProfileClickListener(this, 2));
        binding.privacyButton.setOnClickListener(new ProfileClickListener(this, 3));
        binding.deleteAccountButton.setOnClickListener(new ProfileClickListener(this, 4));
        binding.logoutButton.setOnClickListener(new ProfileClickListener(this, 5));
    }
}
