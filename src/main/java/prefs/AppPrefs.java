package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 应用的本地设置(SharedPreferences "app_prefs")
 */
public class AppPrefs {
    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs prefs() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return ActivityJumper.getAppContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
