package co.ronash.pushe.log;

import android.util.Log;

/**
 * Writes Pushe's messages to the Android log under the tag "Pushe".
 */
public class Logger {
    public static void warn(String message, LogField fields) {
        Log.w("Pushe", message + " [" + fields + "]");
    }

    public static void debug(String message, LogField fields) {
        Log.d("Pushe", message + " [" + fields + "]");
    }
}
