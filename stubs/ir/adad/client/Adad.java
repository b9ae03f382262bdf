// Stand-in for the Adad ad SDK (no ad server): it keeps whether it is initialized, whether banners are on,
// and whether an interstitial is prepared.
package ir.adad.client;

import android.content.Context;
import android.util.Log;

public class Adad {
    public static boolean initialized, bannersEnabled = true, interstitialPrepared;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void disableBannerAds() {
        bannersEnabled = false;
    }

    public static void enableBannerAds() {
        bannersEnabled = true;
    }

    public static void prepareInterstitialAd() {
        interstitialPrepared = true;
    }

    /** Shows nothing: there is no ad server. A prepared interstitial is used up. */
    public static void showInterstitialAd(Context context) {
        Log.i("Adad", interstitialPrepared ? "interstitial shown" : "no interstitial prepared");
        interstitialPrepared = false;
    }
}
