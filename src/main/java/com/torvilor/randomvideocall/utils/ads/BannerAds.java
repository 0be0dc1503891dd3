/*
 * Requests a standard-size AdMob banner for a container, using the banner unit ID read from the
 * stored settings. All the work happens in the constructor; with a null context nothing is
 * requested and the preference store is never created.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import prefs.PreferenceStore;

@Keep
public class BannerAds {
    PreferenceStore sessionManager;
    public FrameLayout adsContainer;
    private Context context;
    public BannerAds(Context context, FrameLayout adsContainer) {
        this.context = context;
        this.adsContainer = adsContainer;
        if (context != null) {
            sessionManager = new PreferenceStore(context);
            initAds();
        }

    }

    private void initAds() {

            AdView adView = new AdView(context);
            adView.setAdUnitId(sessionManager.getSettings().getAdmobs().getBannerId());
            adView.setAdSize(AdSize.BANNER);
            // The listener is handed both this object, which holds the container, and the view
            // being loaded.
            adView.setAdListener(new BannerLoadListener(this, adView));
           adView.loadAd(new AdRequest.Builder().build());

    }



}
