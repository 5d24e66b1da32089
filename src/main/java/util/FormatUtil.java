package util;

import java.util.Locale;

/**
 * Numbers as the app shows them.
 */
public class FormatUtil {

    /** A byte count as B / K / M / G with one decimal, e.g. 1572864 -> "1.5M". */
    public static String formatFileSize(long size) {
        // Small sizes stay whole bytes, so 512 gives 512B; negative sizes land here too.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 gives 1.5K.
            return String.format(Locale.US, "%.1fK", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fG", size / (1024f * 1024 * 1024));
    }
}
