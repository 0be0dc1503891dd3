// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader): every load serves blank native ads
// to the native-ad listener through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < maxNumberOfAds; i++) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped, so onAdFailedToLoad is never called, whereas the SDK reports
         * failed native loads to it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
