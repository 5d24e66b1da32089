/*
 * Divides a dimension resource's pixel value by screen density to give dp; for example, 24 px at
 * density 2 gives 12.
 */
package com.wangjing.utilslibrary;

public class ResourceUtils {

    /** A dimension resource in dp. */
    public static float getDimension(int resId) {
        android.content.res.Resources resources = ActivityJumper.getAppContext().getResources();
        return resources.getDimension(resId) / resources.getDisplayMetrics().density;
    }
}
