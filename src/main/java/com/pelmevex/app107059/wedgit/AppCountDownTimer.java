package com.pelmevex.app107059.wedgit;

import android.os.CountDownTimer;

/**
 * The app's count-down: onTick every countDownInterval ms on the main thread, then onFinish.
 */
public abstract class AppCountDownTimer extends CountDownTimer {
    /**
     * Both values are milliseconds; cancel() stops it without calling onFinish.
     */
    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
