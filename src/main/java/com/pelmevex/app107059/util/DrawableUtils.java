/*
 * Tints drawables with one colour; tint only forwards to tintDrawable.
 */
package com.pelmevex.app107059.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 给图标着色
 */
public class DrawableUtils {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint from spreading to other drawables that share this one's state,
        // and wrap lets setTint work on older API levels.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tint(Drawable drawable, int color) {
        return tintDrawable(drawable, color);
    }
}
