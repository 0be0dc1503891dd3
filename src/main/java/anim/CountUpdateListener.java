/*
 * Copies each animation frame's value into a target as text. The action code that was given at
 * construction picks what happens.
 */
package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Animation update listener; the action number picks the case and target is what it acts on.
 */
public final class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int action;
  public final Object target;

  public CountUpdateListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    switch (action) {
      // Action 3 casts target to TextView and shows the animated value through String.valueOf. Any
      // other target type throws ClassCastException, and any other code ignores the frame.
      case 3:
        ((TextView) target).setText(String.valueOf(animator.getAnimatedValue()));
        break;
    }
  }
}
