/*
 * Holds view helpers: a source-only marker annotation and a bulk visibility setter.
 */
package com.pelmevex.app107059.util;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewUtils {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {

    }


    /**
     * 设置view的状态属性
     */
    public static void setViewsVisibility(View[] views, int visibility) {
        if (null != views) {
            for (View i : views) {
                // A null array is skipped, but a null element throws NullPointerException.
                i.setVisibility(visibility);
            }
        }
    }
}
