/*
 * Wraps the "tapsell" SharedPreferences file. getInstance makes a new wrapper on each call, and
 * the string helpers commit synchronously. The done-suggestion helpers read and rewrite a single
 * comma-separated id list.
 */
package ir.tapsell.tapsellvideosdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's stored strings, and the suggestions already shown ("doneSuggestions", ids separated by commas).
 */
public class SharedPrefrencesHandler {
    private static final String DONE = "doneSuggestions";
    private final SharedPreferences prefs;

    private SharedPrefrencesHandler(Context context) {
        prefs = context.getSharedPreferences("tapsell", Context.MODE_PRIVATE);
    }

    public static SharedPrefrencesHandler getInstance(Context context) {
        return new SharedPrefrencesHandler(context);
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void removeString(String key) {
        prefs.edit().remove(key).commit();
    }

    /** Always holds the key "doneSuggestions". */
    public Map<String, Object> getAllDoneSuggestions() {
        Map<String, Object> done = new HashMap<>();
        // Returns "" when no ids have been stored.
        done.put(DONE, prefs.getString(DONE, ""));
        return done;
    }

    /** Forgets the given ids, once the server has them. */
    public void removeDoneSuggestions(String sent) {
        StringBuilder left = new StringBuilder();
        for (String id : prefs.getString(DONE, "").split(",")) {
            // Wrapping both sides in commas matches whole ids only, and empty pieces are dropped.
            // For example, stored "3,15,7" with sent "5,7" keeps "3,15", because ",5,7," contains
            // ",7," but not ",15,".
            if (!id.isEmpty() && !("," + sent + ",").contains("," + id + ",")) left.append(left.length() > 0 ? "," : "").append(id);
        }
        saveString(DONE, left.toString());
    }
}
