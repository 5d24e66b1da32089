package app.text.helper;

public class StringHelper {

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        // trim() makes "   " count as empty, unlike TextUtils.isEmpty.
        return s == null || s.trim().isEmpty();
    }
}
