/*
 * Wraps the SharedPreferences file "pushe_store". getInstance builds a new wrapper on every call,
 * and all wrappers read and write the same file. Getters return the default when a key is absent,
 * and setters commit synchronously.
 */
package co.ronash.pushe.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Pushe's settings, kept in their own SharedPreferences file.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("pushe_store", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // commit writes before returning, so the value is stored once putInt returns.
        prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
