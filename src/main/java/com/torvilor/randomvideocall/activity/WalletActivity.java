/*
 * Runs the wallet screen: it shows the user's coin balance and the per-ad reward, fetches coin
 * packages behind a loader dialog, and sets up billing and a rewarded ad. Purchases and ad rewards
 * go through listeners and callbacks that all receive this activity. Coins are then credited by
 * addCoins, which sends the pending coinAmount and the user id to the server and passes the reply
 * to WalletCallback.
 */
package com.torvilor.randomvideocall.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import app.ui.listeners.ResultHandler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutResIds;
import app.res.StringResIds;

import com.torvilor.randomvideocall.retrofit.RetrofitClient;
import com.torvilor.randomvideocall.utils.ads.RewardedAdManager;

import app.ui.listeners.WindowInsetsListener;
import app.ui.listeners.ActivityResponseCallback;
import app.ui.listeners.WalletClickListener;
import app.ui.listeners.WalletAdCallback;
import app.ui.listeners.WalletCallback;

import app.presenter.CoinAdapter;

import app.binding.CoinsBaseBinding;

import prefs.PreferenceStore;

import app.billing.BillingManager;

public class WalletActivity extends AppCompatActivity {
    public CoinsBaseBinding binding;
    public PreferenceStore userManager;
    public CoinAdapter coinAdapter;
    public BillingManager paymentHelper;
    public Dialog loadingDialog;

    /**
     * Number of coins to credit on the next addCoins call; it starts at 0 and must be set before
     * that call.
     */
    public int coinAmount = 0;
    public RewardedAdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables Edge-to-Edge Functionality
        View rootView = getWindow().getDecorView();
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(12));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_wallet);

        coinAdapter = new CoinAdapter();
        userManager = new PreferenceStore(this);

        // Builds the label from the settings reward, a space and the coins string, so a reward of
        // 10 gives "10 " followed by that string; settings must already be stored.
        binding.rewardText.setText(String.valueOf(userManager.getSettings().getGender().getRewardedAdsReward()).concat(" ").
                concat(getResources().getString(StringResIds.coins)));

        paymentHelper = new BillingManager(this, new ResultHandler(this, 26));

        binding.coinPackageList.setAdapter(coinAdapter);
        binding.backButton.setOnClickListener(new WalletClickListener(this, 0));

        binding.coinsText.setText(String.valueOf(userManager.getUser().getData().getCoins()));
        loadingDialog = new Dialog(this);
        View customView = LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null);
        loadingDialog.setContentView(customView);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        // Shown at once and not cancellable, so the screen stays blocked until code elsewhere
        // dismisses it.
        loadingDialog.show();

        RetrofitClient.getService().fetchCoinPackages("123")
                .enqueue(new ActivityResponseCallback(this, 4));

        binding.buyButton.setOnClickListener(new WalletClickListener(this, 1));
        adManager = new RewardedAdManager(this);
        // The reward callback is assigned before loadAd, so it is in place before any ad loads or
        // is shown.
        adManager.rewardCallback = new WalletAdCallback(this);

        binding.watchAdButton.setOnClickListener(new WalletClickListener(this, 2));
        adManager.loadAd();
    }

    /**
     * Static and reads walletActivity's fields, so it must be called after onCreate has set
     * userManager and with coinAmount already holding the amount; with the default 0 the request
     * is still sent, for zero coins.
     */
    public static void addCoins(WalletActivity walletActivity) {
        RetrofitClient.getService().addCoins("123", walletActivity.userManager.getUser().getData().getId(), walletActivity.coinAmount)
                .enqueue(new WalletCallback(walletActivity));
    }
}
