/*
 * Keeps at most one rewarded AdMob ad ready and shows it on request. The loading flag lets only
 * one load run at a time. RewardedLoadCallback stores the ad and clears that flag, and the
 * full-screen callback set in showAd drops the ad and loads another once it is dismissed or fails
 * to show.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import prefs.PreferenceStore;

public final class RewardedAdManager {
    public final Context context;
    public final PreferenceStore sessionManager;
    public RewardedAd rewardedAd;
    public RewardCallback rewardCallback;
    // Set when the ad shown was watched to its end; the reward is handed out on dismissal.
    public boolean rewardEarned;

    public boolean loading = false;


    public RewardedAdManager(Context context) {
        this.context = context;
        this.sessionManager = new PreferenceStore(context);
        loadAd();
    }


    public void loadAd() {

        // A call made while a load is pending stops here, so retries cannot stack requests.
        if (loading) {
            Log.d("rewardads", "Ad is already being loaded");
            return;
        }

        loading = true;

        Log.d("rewardads", "Starting to load rewarded ad");
        String adUnitId = sessionManager.getSettings().getAdmobs().getRewardedId();
        AdRequest request = new AdRequest.Builder().build();
        RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(this);
        RewardedAd.load(context, adUnitId, request, rewardedLoadCallback);
    }

    public void showAd() {
        if (this.rewardedAd != null) {
            // The context must be an Activity, or this cast throws.
            Activity activity = (Activity) context;
            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));

            // The reward is handed out when the ad is dismissed
            this.rewardedAd.show(activity, rewardItem -> rewardEarned = true);

        } else {
            Log.d("rewardads", "Rewarded ad is not loaded");
            // Nothing is shown on this call; showAd must be called again after the load finishes.
            loadAd();
        }
    }

}
