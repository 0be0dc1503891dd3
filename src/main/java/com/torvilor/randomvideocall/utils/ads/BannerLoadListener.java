/*
 * Listener bound to one banner and to the BannerAds that owns its container.
 */
package com.torvilor.randomvideocall.utils.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Banner load listener of BannerAds: a loaded banner replaces whatever its container held.
 */
public final class BannerLoadListener extends AdListener {
    public final BannerAds bannerAds;
    public final AdView adView;

    public BannerLoadListener(BannerAds bannerAds, AdView adView) {
        this.bannerAds = bannerAds;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first also detaches the banner if it is already there, since addView throws
        // when a view still has a parent, as on a second load.
        bannerAds.adsContainer.removeAllViews();
        bannerAds.adsContainer.addView(adView);
    }
}
