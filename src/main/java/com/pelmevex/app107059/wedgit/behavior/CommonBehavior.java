package com.pelmevex.app107059.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Slides a bar out of sight (up, or down with Gravity.BOTTOM) and back; show() brings it back.
 */
public class CommonBehavior {
    private final View view;
    /**
     * Any gravity other than Gravity.BOTTOM slides the bar up.
     */
    private int gravity = Gravity.TOP;
    private boolean inChannel;
    private int distance;
    private int minScrollY;
    private int scrollThreshold;
    private int duration;
    private Interpolator interpolator;

    /**
     * Instances come only from from().
     */
    private CommonBehavior(View view) {
        this.view = view;
    }

    public static CommonBehavior from(View view) {
        return new CommonBehavior(view);
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    /** How far the list must be from its top before the bar may slide out. */
    public CommonBehavior setMinScrollY(int minScrollY) {
        this.minScrollY = minScrollY;
        return this;
    }

    /** How far one scroll must go before the bar moves. */
    public CommonBehavior setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this;
    }

    /**
     * In milliseconds. The default of 0 moves the bar at once.
     */
    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Slides the bar out by the distance. */
    public void hide() {
        // For example, a distance of 120 moves a top bar to -120 and a bottom bar to +120. show()
        // returns it to 0.
        view.animate().translationY(gravity == Gravity.BOTTOM ? distance : -distance).setDuration(duration).setInterpolator(interpolator).start();
    }

    public void show() {
        view.animate().translationY(0).setDuration(duration).setInterpolator(interpolator).start();
    }
}
