/*
 * Uses a main-thread handler, so the delayed hide and the reply run on the UI thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows the typing row while a reply is pending and runs the reply when its time is up.
 */
public final class TypingIndicator {
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TypingIndicator(View view) {
        this.view = view;
    }

    public void schedule(long delayMillis, Runnable reply) {
        view.setVisibility(View.VISIBLE);
        // With several replies pending, the first to fire hides the row while the others still
        // wait.
        handler.postDelayed(() -> {
            hide();
            reply.run();
        }, delayMillis);
    }

    /** Drops every pending reply and hides the row. */
    public void cancel() {
        // A null token matches every callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        hide();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
