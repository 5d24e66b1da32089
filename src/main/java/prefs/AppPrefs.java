/*
 * Singleton over the same "app_config" preferences as PrefsUtil that adds a string setter; the
 * write is applied in the background.
 */
package prefs;

/**
 * 应用的本地设置(与PrefsUtil同一份SharedPreferences "app_config")
 */
public class AppPrefs extends PrefsUtil {
    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs prefs() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
