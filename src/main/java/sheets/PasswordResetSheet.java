/*
 * Adds nothing to BottomSheetDialog and is constructed with the context's default sheet theme.
 */
package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet that holds the forgot-password form; the caller sets its content and shows it.
 */
public final class PasswordResetSheet extends BottomSheetDialog {
    public PasswordResetSheet(Context context) {
        super(context);
    }
}
