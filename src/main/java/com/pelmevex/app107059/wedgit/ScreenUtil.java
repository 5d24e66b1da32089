/*
 * Converts between dp and pixels and reads display metrics through the application context.
 * getInstance creates one instance on first use and keeps the application context of whatever
 * context it is first given. Every method reads the metrics afresh on each call.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public Context appContext;

    public static ScreenUtil instance;

    /**
     * Later calls ignore their context argument and return the instance built from the first one.
     */
    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    public ScreenUtil(Context context) {
        super();
        this.appContext = context.getApplicationContext();
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to nearest for positive input, e.g. 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getDensity(this.appContext) + 0.5);
    }

    public int dpToPxInt(int dp) {
        return (int) (dp * getDensity(this.appContext) + 0.5);
    }

    /**
     * Scales a size against a 480 px reference width with integer division, e.g. 20 on a 1080 px
     * screen gives 21600 / 480 = 45.
     */
    public int scaleByWidth(int size) {
        int widthPixels = getWidthPixels();
        return size * widthPixels / 480;
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getWidthRatio() {
        int widthPixels = getWidthPixels();
        // Returns the width as a percentage of 480 px, truncated, e.g. 1080 px gives 225.
        return widthPixels * 100 / 480;
    }

    public int getDensityDpi() {
        DisplayMetrics dm = this.appContext.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    public int getHeightPixels() {
        DisplayMetrics dm = this.appContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getWidthPixels() {
        DisplayMetrics dm = this.appContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public float getXdpi() {
        DisplayMetrics dm = this.appContext.getResources().getDisplayMetrics();
        return dm.xdpi;
    }


    public float getYdpi() {
        DisplayMetrics dm = this.appContext.getResources().getDisplayMetrics();
        return dm.ydpi;
    }

    public int pxToDp(float pxValue) {
        // Adding 0.5 after dividing and then truncating rounds to nearest, e.g. 28px at density 2.75
        // gives 10.
        return (int) (pxValue / getDensity(this.appContext) + 0.5);
    }

    /**
     * Same rounding as pxToDp, taking an int.
     */
    public int pxToDpInt(int pxValue) {
        return (int) (pxValue / getDensity(this.appContext) + 0.5);
    }

}
