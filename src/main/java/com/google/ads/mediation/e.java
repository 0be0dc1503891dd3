package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.torvilor.randomvideocall.utils.ads.BannerAds;

/**
 * Banner load listener of BannerAds: a loaded banner replaces whatever its container held.
 */
public final class e extends AdListener {
    public final BannerAds bannerAds;
    public final AdView adView;

    public e(BannerAds bannerAds, AdView adView) {
        this.bannerAds = bannerAds;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        bannerAds.adsContainer.removeAllViews();
        bannerAds.adsContainer.addView(adView);
    }
}
