/*
 * Stores strings and booleans in the app's private preferences file named key_value_store, through
 * one shared instance.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import config.AppContext;

/**
 * A small persistent key-value store.
 */
public class KeyValueStore {

    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are looked up from AppContext on each call, not held in a field.
        return AppContext.get().getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
