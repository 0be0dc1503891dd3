/*
 * Logs each native ad load failure at error level, with its SDK error code; no further request is
 * made here.
 */
package com.torvilor.randomvideocall.utils.ads;

import android.content.ContentValues;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadListener extends AdListener{
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {


        super.onAdFailedToLoad(adError);
        Log.e(ContentValues.TAG, "The previous native ad failed to load. Attempting to load" + " another." + adError.getCode());
    }
}
