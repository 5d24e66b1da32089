package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelmevex.app107059.R;

/**
 * Skin/site settings read from resources: main colour, names and login page style.
 */
public class ConfigHelper {

    /**
     * Returns the resolved colour value, not the resource id.
     */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.qf_skin_color_main);
    }

    /** The name of the local "Pai" circle, as the site calls it. */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    /** The name shown for anonymous posts. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.anonymous_name);
    }

    /** Picture shown on empty pages that ask the user to log in. */
    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_go_login);
    }

    /** Whether the login pages use a white status bar. */
    public static boolean isLoginStatusWhite(Context context) {
        // Read from a bool resource, not from config.json.
        return context.getResources().getBoolean(R.bool.login_status_white);
    }
}
