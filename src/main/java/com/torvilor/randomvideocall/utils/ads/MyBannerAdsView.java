/*
 * A FrameLayout that, as it is constructed, asks BannerAds to request a banner, passing itself as
 * the container.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyBannerAdsView extends FrameLayout {
    public MyBannerAdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new BannerAds(getContext(), this);
    }
}
