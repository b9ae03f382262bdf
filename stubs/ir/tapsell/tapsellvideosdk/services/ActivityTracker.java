// Stand-in for Tapsell's activity tracker: it keeps the last activity it was told about.
package ir.tapsell.tapsellvideosdk.services;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    private static WeakReference<Activity> current;

    public static void track(boolean started, Activity activity) {
        current = started ? new WeakReference<>(activity) : null;
    }
}
