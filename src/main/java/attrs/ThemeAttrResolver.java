/*
 * Static lookups of attributes in a context's current theme. The checked variant turns a missing
 * attribute into an error message instead of a null.
 */
package attrs;

import android.content.Context;
import android.util.TypedValue;

/**
 * Looks theme attributes up in a context's theme, following references to their final value.
 */
public abstract class ThemeAttrResolver {

    /**
     * Returns null when the theme does not set the attribute.
     */
    public static TypedValue resolve(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references until a concrete value, so the TypedValue
        // holds the end result.
        return context.getTheme().resolveAttribute(attrId, typedValue, true) ? typedValue : null;
    }

    /**
     * Like resolve, but a missing attribute throws IllegalArgumentException naming the component
     * that needs it.
     */
    public static TypedValue resolveTypedValue(Context context, int attrId, String componentName) {
        TypedValue typedValue = resolve(context, attrId);
        if (typedValue == null) {
            // The id is printed in hex so the message names the exact attribute resource.
            throw new IllegalArgumentException(componentName + " requires the theme attribute 0x"
                    + Integer.toHexString(attrId) + " to be set in the app theme.");
        }
        return typedValue;
    }
}
