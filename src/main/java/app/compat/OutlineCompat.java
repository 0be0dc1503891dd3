/*
 * Forwards a path to an Outline through one static helper, so callers need not call it directly.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineCompat {
    @DoNotInline
    public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
        outline.setPath(path);
    }
}
