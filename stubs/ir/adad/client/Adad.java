// Stand-in for the Adad ad SDK (no ad server): it keeps whether it is initialized, whether banners are on,
// and whether an interstitial is prepared. Turning banners off or on hides or shows those already shown.
package ir.adad.client;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Adad {
    public static boolean initialized, bannersEnabled = true, interstitialPrepared;
    static final Set<Banner> banners = Collections.newSetFromMap(new WeakHashMap<>());

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void disableBannerAds() {
        setBannersEnabled(false);
    }

    public static void enableBannerAds() {
        setBannersEnabled(true);
    }

    private static void setBannersEnabled(boolean enabled) {
        bannersEnabled = enabled;
        banners.forEach(Adad::show);
    }

    /** A banner shows while banners are on. */
    static void show(Banner banner) {
        banner.setVisibility(bannersEnabled ? View.VISIBLE : View.GONE);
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
