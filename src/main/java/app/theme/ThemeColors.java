package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import attrs.ThemeAttrResolver;

/**
 * Static helpers that turn theme attributes into color ints and derive new colors from existing
 * ones.
 */
public abstract class ThemeColors {

    /**
     * Resolve the color for a theme attribute using the view's context.
     *
     * @return the resolved color
     */
    public static int resolveViewThemeColor(int styleableAttrId, View view) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttrResolver.resolveTypedValue(
                view.getContext(),
                styleableAttrId,
                view.getClass().getCanonicalName()
        );
        // A nonzero resourceId means the attribute points at a color resource, which is loaded for
        // this context. Otherwise data already holds the color value.
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }

    /**
     * Resolve the color for a theme attribute.
     *
     * @return the resolved color or {@code defaultColor} if the attribute could not be resolved.
     */
    public static int resolveThemeColor(Context context, int styleableAttrId, int defaultColor) {
        TypedValue typedValue = ThemeAttrResolver.resolve(context, styleableAttrId);
        Integer resolvedColor = null;
        if (typedValue != null) {
            resolvedColor = typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
        }
        // resolvedColor stays null only when resolve returned null, and that is the only case that
        // yields defaultColor.
        return resolvedColor != null ? resolvedColor : defaultColor;
    }

    public static boolean isLightColor(int color) {
        // Transparent is never light. Any other color counts as light only above luminance 0.5, so
        // mid grey 0xFF808080, at about 0.22, is dark.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Draws {@code overlayColor}, with its alpha scaled by {@code opacity}, over {@code backgroundColor}.
     */
    public static int blendColor(float opacity, int backgroundColor, int overlayColor) {
        // setAlphaComponent accepts only 0..255, so opacity must keep the scaled alpha in that
        // range. For example, opacity 0.5 on alpha 255 gives round(127.5) = 128.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(opacity * Color.alpha(overlayColor))), backgroundColor);
    }
}
