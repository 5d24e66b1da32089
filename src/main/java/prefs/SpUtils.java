package prefs;

/**
 * PrefsUtil under the name some screens import (the same stored values).
 */
public class SpUtils extends PrefsUtil {
    private static final SpUtils INSTANCE = new SpUtils();

    /**
     * Its own instance, but it reads and writes the same file.
     */
    public static SpUtils getInstance() {
        return INSTANCE;
    }
}
