// Stand-in for Tapsell's background tasks (reports to the ad server): there is no server, so there is nothing to do.
package ir.tapsell.tapsellvideosdk.threads;

import android.content.Context;

public class BackgroundTasks {
    public static void start(Context context) {
    }
}
