/*
 * Runs the home screen for choosing a match gender and starting a call. onCreate builds the layout
 * from the stored session, may show a one-time free-coin popup, animates a random online count and
 * pulse views, and fills labels from saved settings. It then wires one MainButtonsClickListener
 * class to several views by integer code and preselects a gender with performClick. onResume
 * refreshes the coin count and fetches fake users when none are stored. onActivityResult resets
 * the call status after request 200 returns OK.
 */
package com.torvilor.randomvideocall.activity;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.res.AnimResIds;
import app.res.LayoutResIds;
import app.res.StringResIds;

import com.bumptech.glide.Glide;
import com.torvilor.randomvideocall.modal.fakeuser.FakeUser;
import com.torvilor.randomvideocall.retrofit.Const;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;
import com.torvilor.randomvideocall.utils.CountAnimationTextView;

import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.FakeUserCallback;
import app.ui.listeners.MainButtonsClickListener;
import app.ui.listeners.WindowInsetsListener;

import anim.CountUpdateListener;

import app.binding.ConfirmButtonBinding;
import app.binding.ModeSelectBaseBinding;

import app.chat.ChatDatabaseHelper;

import prefs.PreferenceStore;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    public ModeSelectBaseBinding binding;
    public int selectedGender = -1;
    public static final int DEFAULT_VALUE = Integer.valueOf("0");

    public PreferenceStore session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener(6));
        ViewCompat.requestApplyInsets(decorView);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_main);
        session = new PreferenceStore(MainActivity.this);

        // The instance is not kept; only constructing it matters here.
        new ChatDatabaseHelper(this);

        // The popup needs both a new user and an unset FREE_COINS_ADDED flag, which reads as false
        // when missing.
        if (session.getUser().isNewUser() && !session.preferences.getBoolean(Const.FREE_COINS_ADDED, false)) {


            SharedPreferences.Editor editor = session.editor;
            // The flag is written before the dialog is shown, so the popup appears at most once,
            // even if the screen closes while it is open.
            editor.putBoolean(Const.FREE_COINS_ADDED, true);
            editor.apply();
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
            View itemView = LayoutInflater.from(MainActivity.this).inflate(LayoutResIds.item_free_coin_popup, null, false);
            ConfirmButtonBinding dialogBinding = DataBindingUtil.bind(itemView);
            // The popup closes only through this button, since setCancelable(false) below blocks
            // back and outside taps.
            dialogBinding.button.setOnClickListener(new DialogDismissListener(dialog, DEFAULT_VALUE + 2));

            dialog.setContentView(itemView);
            dialog.setCancelable(false);
            dialog.show();
        }

        // DEFAULT_VALUE is 0, so the codes are coins 0, start 1, profile 2, all 3, male 4, female
        // 5 and AI chat 6.
        binding.aiChatCard.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+6));
        binding.coinsText.setText(String.valueOf(session.getUser().getData().getCoins()));
        binding.coinsLayout.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE));

        Random random = new Random();
        // nextInt(437) yields 0 to 436, so the count falls between 562 and 998; for example, a
        // draw of 100 gives 662.
        int onlineCount = random.nextInt(437) + 562;
        int[] countRange = new int[]{0, onlineCount};

        // Count the online users up from 0 to the random value
        CountAnimationTextView onlineCountView = binding.onlineCountText;
        onlineCountView.duration = 5000L;
        onlineCountView.interpolator = new AccelerateInterpolator();
        // The animator runs from 0 to that count over the 5000 ms stored on the view, and each
        // update goes to CountUpdateListener along with the view and the code 3.
        ValueAnimator animator = ValueAnimator.ofInt(countRange);
        animator.setDuration(onlineCountView.duration);
        TimeInterpolator interpolator = onlineCountView.interpolator;
        // The interpolator was set two lines above, so this branch always runs here.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new CountUpdateListener(onlineCountView, 3));
        animator.start();

        // The outer pulse views get alpha_anim and the middle one gets alpha_anim_reverse, so
        // neighbouring views run different animations.
        Animation pulseAnim1 = AnimationUtils.loadAnimation(MainActivity.this, AnimResIds.alpha_anim);
        Animation pulseAnim2 = AnimationUtils.loadAnimation(MainActivity.this, AnimResIds.alpha_anim_reverse);
        Animation pulseAnim3 = AnimationUtils.loadAnimation(MainActivity.this, AnimResIds.alpha_anim);

        binding.pulseView1.startAnimation(pulseAnim1);
        binding.pulseView2.startAnimation(pulseAnim2);
        binding.pulseView3.startAnimation(pulseAnim3);

        binding.startButton.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+1));
        binding.profileImage.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+2));

        Glide.with(MainActivity.this)
                .load("https://videofiles.example/" + session.getUser().getData().getImage())
                .circleCrop()
                .into(binding.profileImage);

        // The male and female labels both show the same gendermatch text; only the all label uses
        // the both-match text.
        binding.femaleSubLabel.setText(session.getSettings().getGender().getGendermatch());
        binding.maleSubLabel.setText(session.getSettings().getGender().getGendermatch());
        binding.allSubLabel.setText(session.getSettings().getGender().getBothMatch());
        // Builds the price text as the first string, a space, the minimum call price (say 10), a
        // space, and the coins-per-minute string.
        binding.callPriceText.setText(getResources().getString(StringResIds.after_match_call_will_also_cost_you)
                .concat(" ")
                .concat(String.valueOf(session.getSettings().getGender().getCallPriceMin()))
                .concat(" ")
                .concat(getResources().getString(StringResIds.coins_per_minute)));
        binding.allButton.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+3));
        binding.maleButton.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+4));
        binding.femaleButton.setOnClickListener(new MainButtonsClickListener(MainActivity.this, DEFAULT_VALUE+5));

        // Must run after the gender listeners are set, or performClick would find no listener to
        // call; gender 1 selects female, and every other value, including 0, selects male.
        if (session.getUser().getData().getGender() == 1){
            binding.femaleButton.performClick();
        }
        else {
            binding.maleButton.performClick();
        }


    }

    @Override
    public final void onBackPressed() {
        // Back is intercepted without calling super, so pressing it does not finish the activity
        // by itself. Yes goes to DialogChoiceListener with code 2, and No has a null listener,
        // which just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogChoiceListener(MainActivity.this, DEFAULT_VALUE+2))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reread every time the screen returns to the foreground, so coin changes saved to the
        // session elsewhere show up here.
        binding.coinsText.setText(String.valueOf(session.getUser().getData().getCoins()));

        FakeUser fakeUser = session.getFakeUser();
        // Fetches only when no fake-user list is stored or the stored list is empty; the null
        // check comes first, so getData is never called on null.
        if (fakeUser == null || fakeUser.getData().isEmpty()) {
            RetrofitClient.getService().fetchFakeUsers("123").enqueue(new FakeUserCallback(MainActivity.this, DEFAULT_VALUE));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Code 1 lets FakeUserCallback tell this reply apart from the fake-user fetch in
            // onResume, which uses code 0.
            RetrofitClient.getService().resetUserCallStatus("123", session.getUser().getData().getId()).enqueue(new FakeUserCallback(MainActivity.this, DEFAULT_VALUE + 1));
        }
    }







}
