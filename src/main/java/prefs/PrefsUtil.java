/*
 * Base singleton over the private "app_config" SharedPreferences, fetched through ActivityJumper's
 * app context on every call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 应用的本地设置(与AppPrefs、AppConfig的普通值同一份SharedPreferences "app_config")
 */
public class PrefsUtil {
    private static final PrefsUtil INSTANCE = new PrefsUtil();

    public static PrefsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so classes in this package such as AppPrefs can add their own typed
     * accessors on the same file.
     */
    SharedPreferences sp() {
        return ActivityJumper.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * With apply, a read right after sees the new value in memory even before the file is written.
     */
    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
