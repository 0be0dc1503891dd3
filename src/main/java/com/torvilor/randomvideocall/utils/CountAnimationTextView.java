/*
 * Text view that starts out showing 0; duration and interpolator are public and unset, reading 0
 * and null until a caller assigns them.
 */
package com.torvilor.randomvideocall.utils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose number counts up from 0; duration and interpolator shape the count animation
 * that anim.CountUpdateListener draws into it.
 */
public class CountAnimationTextView extends TextView {
    public long duration;
    public TimeInterpolator interpolator;

    /**
     * The two-argument form is the one that layout inflation calls.
     */
    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("0");
    }
}
