/*
 * Slides an activity's content view in from the right or out to the right over 300 ms with a
 * ViewPropertyAnimator, finishing the activity at the end when asked. The last animated view is
 * held weakly so clear() can cancel its animation.
 */
package com.pelmevex.app107059.wedgit.switchlayout;

import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * 界面切换动画：进入时从右侧滑入，退出时向右滑出
 */
public class SwitchLayoutUtil {
    private static final long DURATION = 300;
    /**
     * Weak, so the reference does not keep a finished activity's views alive; only the most recent
     * animation is tracked.
     */
    private static WeakReference<View> animating;

    public static void startEnterAnimation(Activity activity, boolean isFinish, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        animating = new WeakReference<>(content);
        // Starts one screen width to the right, e.g. 1080 px, so animating to 0 slides it in.
        content.setTranslationX(content.getResources().getDisplayMetrics().widthPixels);
        content.animate().translationX(0).setDuration(DURATION)
                .setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator())
                .withEndAction(() -> {
                    // Finishing after the enter slide happens only when the caller asks for it.
                    if (isFinish) {
                        activity.finish();
                    }
                }).start();
    }

    public static void startExitAnimation(Activity activity, boolean isFinish, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        animating = new WeakReference<>(content);
        content.animate().translationX(content.getResources().getDisplayMetrics().widthPixels).setDuration(DURATION)
                .setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator())
                .withEndAction(() -> {
                    // Skips finish when the activity is already finishing.
                    if (isFinish && !activity.isFinishing()) {
                        activity.finish();
                    }
                }).start();
    }

    /**
     * 停止未完成的动画
     */
    public static void clear() {
        View view = animating != null ? animating.get() : null;
        if (view != null) {
            // cancel stops the animation where it is; withEndAction runs only when an animation
            // ends normally, so a cancelled slide does not finish the activity.
            view.animate().cancel();
        }
        // Cleared even when the view has already been collected.
        animating = null;
    }
}
