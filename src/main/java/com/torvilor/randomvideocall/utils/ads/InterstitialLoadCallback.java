/*
 * Receives the outcome of an interstitial load for one InterstitialAdManager. A loaded ad is
 * written into the manager's interstitialAd field; a failure only reaches the superclass, so no
 * retry is made.
 */
package com.torvilor.randomvideocall.utils.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    
    public final InterstitialAdManager loader;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdLoader) {
        loader = interstitialAdLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {

        super.onAdLoaded(ad);
        loader.interstitialAd = ad;
    }
}
