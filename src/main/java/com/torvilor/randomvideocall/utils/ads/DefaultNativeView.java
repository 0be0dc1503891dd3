/*
 * A LinearLayout that, when constructed from XML attributes, starts loading a native ad into
 * itself with the admob_native_new layout.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutResIds;

public class DefaultNativeView extends LinearLayout {
    public DefaultNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new CustomNativeAds(getContext(),this, LayoutResIds.admob_native_new,0);
    }
}
