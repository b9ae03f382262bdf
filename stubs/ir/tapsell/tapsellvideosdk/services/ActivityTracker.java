// Stand-in for Tapsell's activity tracker, which reports to the ad server: there is none, so nothing is tracked.
package ir.tapsell.tapsellvideosdk.services;

import android.app.Activity;

public class ActivityTracker {
    public static void track(boolean started, Activity activity) {
    }
}
