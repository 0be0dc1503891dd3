/*
 * Static factory for blank ValueAnimator instances; callers add the values, duration and
 * listeners.
 */
package util;

import android.animation.ValueAnimator;

public abstract class Defaults {

	/**
	 * A new animator with the platform's default duration and interpolator and no values yet.
	 */
	public static ValueAnimator create() {
		return new ValueAnimator();
	}
}
