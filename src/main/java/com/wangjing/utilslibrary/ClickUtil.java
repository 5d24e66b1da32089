package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Tells a second tap within half a second from a real one.
 */
public class ClickUtil {

    private static final long INTERVAL = 500;
    /**
     * One timestamp for the whole app: a tap on any view counts against a tap on any other.
     */
    private static long lastClick;

    /** True when the previous accepted click was less than INTERVAL ago; else records this one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave lastClick alone. Taps at 1000, 1300 and 1600 ms: the first is
        // accepted, the second rejected, and the third accepted because 600 ms have passed since
        // 1000.
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
