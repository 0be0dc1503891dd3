/*
 * Sets up the registration screen with the same transparent edge-to-edge window as the other
 * activities, creates a non-cancellable loader dialog without showing it, and gives the back and
 * register buttons RegisterClickListener instances told apart by 0 and 1. Unlike the profile
 * screen, it reads nothing from stored preferences, so it can open before any user is saved.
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

import app.binding.ActivityRegisterBinding;
import app.res.LayoutResIds;

import app.ui.listeners.RegisterClickListener;
import app.ui.listeners.WindowInsetsListener;

public class RegisterActivity extends AppCompatActivity {
    public ActivityRegisterBinding binding;
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(8));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_register);

        // Kept in a public field so the listeners can show and hide it around their own work; the
        // transparent window background leaves only the loader layout visible.
        loadingDialog = new Dialog(this);
        View customView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null);
        loadingDialog.setContentView(customView);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        
        binding.backButton.setOnClickListener(new RegisterClickListener(this, 0));
        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 1));
    }
}
