package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtil {

    /** A solid background of color with corners of radius pixels. */
    public static void setRoundBackground(View view, int color, float radius) {
        // A new drawable each call replaces the whole background; the radius is in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setRoundBackground(View view, int color, int radius) {
        setRoundBackground(view, color, (float) radius);
    }
}
