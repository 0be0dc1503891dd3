package com.torvilor.randomvideocall.utils.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.listeners.WalletAdCallback;

import com.torvilor.randomvideocall.activity.WalletActivity;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final RewardedAdManager adManager;

    public RewardedFullScreenCallback(RewardedAdManager manager) {
        this.adManager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("rewardads", "Ad was dismissed");
        adManager.rewardedAd = null;
        // Any rewardCallback that is set must be a WalletAdCallback, or the cast throws. An ad
        // watched to its end earns the wallet the settings' reward. A dismissed ad is spent, so a
        // fresh one is requested.
        RewardCallback rewardCallback = adManager.rewardCallback;
        if (rewardCallback != null) {
            WalletActivity activity = ((WalletAdCallback) rewardCallback).activity;
            if (adManager.rewardEarned) {
                activity.coinAmount = activity.userManager.getSettings().getGender().getRewardedAdsReward();
                WalletActivity.addCoins(activity);
            }
            activity.adManager.loadAd();
        }
        adManager.rewardEarned = false;
        adManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("rewardads", "Ad failed to show: " + error.getMessage());
        // A failed show also drops the ad, so showAd will not try it again.
        adManager.rewardedAd = null;
        adManager.loadAd();
    }
}
