// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdView): a banner view; every load serves a
// blank banner and reports it to the listener through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("setAdSize and setAdUnitId come before loadAd");
        }
        // Every load succeeds, so onAdFailedToLoad is never called, whereas the SDK reports
        // no-fill and network failures there.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
