/*
 * Starts loading an AdMob interstitial as soon as it is constructed, using the unit ID from the
 * stored settings. interstitialAd stays null until the callback stores a loaded ad, and stays null
 * after a failure.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import prefs.PreferenceStore;

public final class InterstitialAdManager {

    public final Context context;

    public InterstitialAd interstitialAd;

    public PreferenceStore sessionManager;

    public InterstitialAdManager(Context context) {
        this.context = context;
        sessionManager = new PreferenceStore(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, sessionManager.getSettings().getAdmobs().getIntersialId(), adRequest,
                new InterstitialLoadCallback(this));
    }
}
