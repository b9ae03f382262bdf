package ir.tapsell.tapsellvideosdk.developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.tapsell.tapsellvideosdk.DirectAdMiddleActivity;
import ir.tapsell.tapsellvideosdk.services.SuggestionService;
import ir.tapsell.tapsellvideosdk.utils.SharedPrefrencesHandler;

/**
 * The SDK's entry point, one per process: the app key, the availability check and the start of a video ad.
 */
public class DeveloperInterface {
    public static final int DEFAULT_MIN_AWARD = 1;
    private static DeveloperInterface instance;
    private String appKey;

    public static synchronized DeveloperInterface getInstance(Context context) {
        if (instance == null) instance = new DeveloperInterface();
        return instance;
    }

    public void init(String appKey, Activity activity) {
        this.appKey = appKey;
    }

    /** Asks the suggestion service whether an ad is on offer; nothing is taken from it. */
    public void checkCtaAvailability(Activity activity, Integer minAward, Integer type, CheckCtaAvailabilityResponseHandler handler) {
        SuggestionService.getInstance().requestSuggestions(minAward, activity,
                SharedPrefrencesHandler.getInstance(activity).getAllDoneSuggestions(), "1", type,
                (response, code, suggestion, userCoin, maxShow) -> handler.onResponse(response, suggestion != null));
    }

    /** Starts DirectAdMiddleActivity for a result; a null minAward or type is left out of its extras. */
    public void showNewVideo(Activity activity, int requestCode, Integer minAward, Integer type) {
        Intent intent = new Intent(activity, DirectAdMiddleActivity.class);
        if (minAward != null) intent.putExtra("minAward", (int) minAward);
        if (type != null) intent.putExtra("type", (int) type);
        activity.startActivityForResult(intent, requestCode);
    }
}
