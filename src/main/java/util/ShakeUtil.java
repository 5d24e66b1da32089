/*
 * Shakes a view sideways with a 10 px translate animation that a CycleInterpolator repeats four
 * times over half a second.
 */
package util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 抖动提示
 */
public class ShakeUtil {

    /** Shakes the view sideways a few times. */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(animation);
    }
}
