package timeutil;

import java.util.Locale;

/**
 * Chat time rules.
 */
public class TimeUtils {
    /** Messages closer than this to the one before share its time header. */
    public static final long SHOW_INTERVAL = 5 * 60 * 1000L;

    /** True when two send times (ms) are within the show interval of each other. */
    public static boolean isWithinShowInterval(long time, long previousTime) {
        // The order of the two times doesn't matter; exactly 5 minutes apart (300000 ms) is not
        // within.
        return Math.abs(time - previousTime) < SHOW_INTERVAL;
    }

    /** seconds as m:ss, e.g. 75 gives 1:15 */
    public static String formatDuration(int seconds) {
        // Minutes aren't capped at an hour: 3600 gives 60:00.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
