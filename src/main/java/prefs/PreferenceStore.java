/*
 * Reads and writes booleans in its own private "preference_store" file, apart from "app_config".
 * Each call fetches the SharedPreferences again from AppContext, and puts use apply, so the disk
 * write happens in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import config.AppContext;

/**
 * Small persistent flags of the app.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
