// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, while the SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
