/*
 * Prepares the report screen: it reads the reported user's id from the launching intent, builds a
 * hidden non-cancellable loader dialog, and attaches ReportClickListener instances to the back
 * button, the terms text and the submit button. All state sits in public fields, so once onCreate
 * has run the listeners read userId, the preference store and the dialog straight from this
 * activity.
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

import app.binding.ActivityReportBinding;
import app.res.LayoutResIds;

import app.ui.listeners.ReportClickListener;
import app.ui.listeners.WindowInsetsListener;

import prefs.PreferenceStore;

public class ReportActivity extends AppCompatActivity {
    public ActivityReportBinding binding;
    public Dialog loadingDialog;
    public PreferenceStore userManager;
    /**
     * Id of the user being reported; -1 when the intent carries no "userId" extra.
     */
    public int userId;
    public String reason, description, contact;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables Edge-to-Edge Functionality
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(9));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_report);

        userManager = new PreferenceStore(this);
        // getIntExtra returns the default when the key is missing, so an intent started without
        // the extra yields -1 instead of failing.
        userId = getIntent().getIntExtra("userId", -1);
        loadingDialog = new Dialog(this);
        View customView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null);
        loadingDialog.setContentView(customView);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));

        binding.backButton.setOnClickListener(new ReportClickListener(this, 0));
        binding.termsText.setOnClickListener(new ReportClickListener(this, 1));
        binding.submitButton.setOnClickListener(new ReportClickListener(this, 2));
    }
}
