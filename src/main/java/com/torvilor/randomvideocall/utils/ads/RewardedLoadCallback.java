/*
 * Reports a rewarded ad load back to its RewardedAdManager, clearing the loading flag on both
 * success and failure so a later loadAd can proceed.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager adManager;

    public RewardedLoadCallback(RewardedAdManager manager) {
        this.adManager = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);
        adManager.rewardedAd = ad;
        adManager.loading = false;
        Log.d("rewardads", "Rewarded ad loaded successfully");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        adManager.rewardedAd = null;
        adManager.loading = false;
        Log.d("rewardads", "Rewarded ad failed to load: " + error.getMessage());

        if (adManager.context != null) {
            // Retry loading after a delay
            Handler handler = new Handler();
            // After 5000 ms, that is five seconds, loadAd runs again. Each further failure
            // schedules another retry at the same pace, with no limit on attempts.
            handler.postDelayed(() -> adManager.loadAd(), 5000);
        }
    }
}
