// Stand-in for the Tapsell ad server's suggestion service. Without a connection it answers "failed"; with one,
// "connected, no ad" unless a test's own call to offerAd has put an ad with its award on offer. An ad chosen with
// selectItem is reported, with its award, by the next request, and is then gone.
package ir.tapsell.tapsellvideosdk.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import ir.tapsell.tapsellvideosdk.services.asynchservices.callback.ServiceSimpleCallback;
import ir.tapsell.tapsellvideosdk.services.models.SuggestedCallToActionsItem;

public class SuggestionService {
    private static final SuggestionService instance = new SuggestionService();
    private Integer offered;
    private Integer watched;

    public static SuggestionService getInstance() {
        return instance;
    }

    /** For tests only: one ad with this award is on offer. */
    public void offerAd(int award) {
        offered = award;
    }

    public void watched(SuggestedCallToActionsItem item) {
        watched = item.award;
        offered = null;
    }

    public void requestSuggestions(Integer minAward, Context context, Map doneSuggestions, String requestType, Integer adType,
                                   ServiceSimpleCallback callback) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            callback.onResponse(false, 0, null, 0, 0);
        } else if (watched != null) {
            int award = watched;
            watched = null;
            callback.onResponse(true, 200, null, award, 1);
        } else {
            callback.onResponse(true, 200, offered == null ? null : new SuggestedCallToActionsItem(offered), offered == null ? 0 : offered, 1);
        }
    }
}
