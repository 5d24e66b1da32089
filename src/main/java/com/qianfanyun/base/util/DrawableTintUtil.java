package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtil {

    /** A tinted copy of the drawable (the shared original keeps its colour). */
    public static Drawable tint(Drawable drawable, int color) {
        // Null in gives null out.
        if (drawable == null) {
            return null;
        }
        // mutate comes first so the tint changes only this drawable, not the state it shares with
        // others from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * This returns the same value as tint.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }
}
