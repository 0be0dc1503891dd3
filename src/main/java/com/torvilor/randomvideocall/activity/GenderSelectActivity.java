/*
 * Builds a gender selection screen. It applies window inset handling and a transparent status bar,
 * inflates the bound layout, and prepares a loader dialog that cannot be cancelled. It then
 * attaches one GenderOptionClickListener class to five views, each told apart by an integer code.
 * The listeners receive this activity, so they can reach its public fields such as selectedGender,
 * binding, loaderDialog and store.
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

import app.res.LayoutResIds;

import listeners.GenderOptionClickListener;
import app.ui.listeners.WindowInsetsListener;

import app.binding.GenderSelectBaseBinding;

import prefs.PreferenceStore;

public class GenderSelectActivity extends AppCompatActivity {

    /**
     * Starts at -1, a value outside the codes 0 and 1 given to the male and female options.
     */
    public int selectedGender = -1;
    public static final int DEFAULT_GENDER = Integer.valueOf("0");
    public GenderSelectBaseBinding binding;

    public Dialog loaderDialog;
    public PreferenceStore store;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener(4));
        // Requesting insets right after setting the listener makes the window dispatch them again,
        // so the listener runs even if the first pass already happened.
        ViewCompat.requestApplyInsets(decorView);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_gender_select);



        store = new PreferenceStore(GenderSelectActivity.this);
        // The dialog is only built here and is not shown anywhere in onCreate.
        loaderDialog = new Dialog(this);
        View loaderView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null, false);
        loaderDialog.setContentView(loaderView);
        // Both cancel flags are off, so neither back nor a touch outside can close the loader once
        // it is shown.
        loaderDialog.setCancelable(false);
        loaderDialog.setCanceledOnTouchOutside(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));

        // DEFAULT_GENDER is 0, so the codes run male 0, female 1, terms 2, privacy 3 and continue
        // 4.
        binding.maleOption.setOnClickListener(new GenderOptionClickListener(GenderSelectActivity.this, DEFAULT_GENDER));
        binding.femaleOption.setOnClickListener(new GenderOptionClickListener(GenderSelectActivity.this, DEFAULT_GENDER+1));
        binding.termsText.setOnClickListener(new GenderOptionClickListener(GenderSelectActivity.this, DEFAULT_GENDER+2));
        binding.privacyText.setOnClickListener(new GenderOptionClickListener(GenderSelectActivity.this, DEFAULT_GENDER+3));
        binding.continueButton.setOnClickListener(new GenderOptionClickListener(GenderSelectActivity.this, DEFAULT_GENDER+4));
    }


}
