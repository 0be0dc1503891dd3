// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdOptions).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    public final boolean customMuteThisAdRequested;
    public final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        customMuteThisAdRequested = builder.customMuteThisAd;
        adChoicesPlacement = builder.adChoicesPlacement;
    }

    public static final class Builder {
        boolean customMuteThisAd;
        int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setRequestCustomMuteThisAd(boolean request) {
            customMuteThisAd = request;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
