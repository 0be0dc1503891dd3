/*
 * Runs the launch screen: it requests settings from the server asynchronously and lets
 * SplashSettingsCallback handle the reply with this activity, and it wires the tvGetStarted view
 * to SignInClickListener. Back presses are intercepted to ask for confirmation instead of closing
 * the screen directly.
 */
package com.torvilor.randomvideocall.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutResIds;

import app.ui.listeners.SignInClickListener;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import app.ui.listeners.SplashSettingsCallback;
import app.ui.listeners.WindowInsetsListener;
import app.ui.listeners.DialogChoiceListener;

import app.binding.SplashBaseBinding;

import prefs.PreferenceStore;

public class SplashActivity extends AppCompatActivity {
    public SplashBaseBinding binding;
    public PreferenceStore preferenceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Enables Edge-to-Edge Functionality
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(11));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_splash);

        preferenceStore = new PreferenceStore(this);

        // Fetch Settings
        RetrofitClient.getService().fetchSettingsData("123", 1)
                .enqueue(new SplashSettingsCallback(this));

        // Wired after the settings request is enqueued, so a tap can arrive before the settings
        // reply has been handled.
        binding.tvGetStarted.setOnClickListener(new SignInClickListener(this, 8));
    }

    /**
     * super.onBackPressed is never called, so back alone never finishes the activity; only the Yes
     * button's DialogChoiceListener acts, while No has a null listener and just closes the dialog.
     */
    @Override
    public final void onBackPressed() {
        // Create a dialog with two buttons "Yes" and "No"
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogChoiceListener(this, 3))
                .setNegativeButton("No", null)
                .show();
    }
}
