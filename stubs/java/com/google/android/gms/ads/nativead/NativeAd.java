// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAd): a blank native ad (empty
// texts, a transparent icon, no price, store or advertiser).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    /**
     * Never null here, though the SDK returns null for an ad without an icon.
     */
    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.TRANSPARENT);
            }
        };
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }
}
