package co.ronash.pushe.wrapper;

import android.content.Intent;

import anywheresoftware.b4a.BA;

import co.ronash.pushe.storage.PrefsStore;

/**
 * The B4A face of Pushe.
 */
@BA.ShortName("Pushe")
public class PusheWrapper {
    /** Stops Pushe from opening anything for its messages, by setting "notif_off". */
    public void notificationOff(BA ba) {
        PrefsStore.getInstance(ba.context).putBoolean("notif_off", true);
    }

    @BA.ShortName("PusheB4AUtil")
    public static class PusheB4AUtil {
        /** The message's JSON text, carried in the "json" extra; "" when it has none. */
        public String getPusheJsonMsg(Intent intent) {
            String json = intent.getStringExtra("json");
            return json == null ? "" : json;
        }
    }
}
