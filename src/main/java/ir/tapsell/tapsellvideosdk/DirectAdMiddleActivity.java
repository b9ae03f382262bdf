/*
 * Runs one direct-ad round trip behind a dimmed screen and returns result code 35 with connected,
 * available and award extras. On first creation it shows a progress dialog and sends the stored
 * done suggestions with the intent's minAward and type. It then either hands the returned item to
 * selectItem with the dialog, or, when no item comes back, finishes reporting connected but
 * unavailable. The resumedBefore field, saved as "isResumedBefore", marks that this first pass has
 * happened. Later resumes send a follow-up request and finish with the returned coin count as
 * award.
 */
package ir.tapsell.tapsellvideosdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.tapsell.tapsellvideosdk.developer.DeveloperInterface;
import ir.tapsell.tapsellvideosdk.services.ActivityTracker;
import ir.tapsell.tapsellvideosdk.services.SuggestionService;
import ir.tapsell.tapsellvideosdk.services.asynchservices.callback.ServiceSimpleCallback;
import ir.tapsell.tapsellvideosdk.services.models.SuggestedCallToActionsItem;
import ir.tapsell.tapsellvideosdk.threads.BackgroundTasks;
import ir.tapsell.tapsellvideosdk.utils.SharedPrefrencesHandler;

import java.util.HashMap;
import java.util.Map;

public class DirectAdMiddleActivity extends Activity{
    
    private LinearLayout layout;
    /**
     * False in every new instance and set true at the end of each onResume, so a recreated
     * instance learns from the saved bundle that the first pass already ran.
     */
    private boolean resumedBefore = false;

    private SharedPrefrencesHandler prefsHandler;
    /**
     * Bundle from onCreate or onRestoreInstanceState. onResume reads its "isResumedBefore" flag
     * because resumedBefore starts false again after recreation.
     */
    Bundle savedState;
    /**
     * Coin count from the first response; onSaveInstanceState stores it under "userCoin".
     */
    Integer userCoin = null;
    private Integer minAward = null;
    private Integer adType = null;
    /**
     * Item from the first response; selectItem gets it together with the progress dialog, which is
     * still showing.
     */
    SuggestedCallToActionsItem suggestedItem;

    private void setupLayout() {
        layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        // Alpha 0xC0 is 192 of 255, so the background is black at about 75% opacity.
        layout.setBackgroundColor(Color.argb(0xC0, 0, 0, 0));
        setContentView(layout);
    }

    /**
     * Uses the same three extra keys that TapsellB4AInterface.onActivityResult reads, where
     * missing ones fall back to false, false and -1.
     */
    private void setResultData(boolean connectionStatus, boolean cta, int award) {
        Intent resultData = new Intent();
        resultData.putExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", connectionStatus);
        resultData.putExtra("TAPSELL_DIRECT_AVAILABLE_RESPONSE", cta);
        resultData.putExtra("TAPSELL_DIRECT_AWARD_RESPONSE", award);
        setResult(35,resultData);
    }

    /**
     * The result is set before finish so that it is in place when the activity closes and is
     * delivered to the caller.
     */
    final void finishWithResult(final boolean connectionStatus, final boolean cta, final int award) {
        setResultData(connectionStatus, cta, award);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Overwrites any result already set, so leaving with Back reports not connected, not
        // available, award 0. It must come before super, which finishes the activity.
        setResultData(false, false, 0);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupLayout();
        ActivityTracker.track(true, this);
        savedState = savedInstanceState;
        prefsHandler = SharedPrefrencesHandler.getInstance(DirectAdMiddleActivity.this);
        // resumedBefore is always false in a fresh instance, so this test depends on the saved
        // flag. The first request runs on a new launch and is skipped when the activity is
        // recreated after it has already resumed.
        if(!resumedBefore && !(savedInstanceState != null && savedInstanceState.containsKey("isResumedBefore") && savedInstanceState.getBoolean("isResumedBefore"))){

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("کمی صبر کنید");
            dialog.setMessage("در حال برقراری ارتباط");
            dialog.show();

            // The done suggestions are copied into a new map for sending, while doneSuggestionsMap
            // is kept to find the entry to remove after success.
            final Map<String, Object> sentSuggestions = new HashMap<String, Object>();
            final Map doneSuggestionsMap = SharedPrefrencesHandler.getInstance(DirectAdMiddleActivity.this).getAllDoneSuggestions();
            sentSuggestions.putAll(doneSuggestionsMap);
            minAward = getIntent().getIntExtra("minAward", DeveloperInterface.DEFAULT_MIN_AWARD);
            // When the intent omits them, minAward falls back to the DeveloperInterface default
            // and type to the video type.
            adType = getIntent().getIntExtra("type", TapsellB4AInterface.VideoPlay_TYPE);
            SuggestionService.getInstance().requestSuggestions(minAward, DirectAdMiddleActivity.this, sentSuggestions, "4", adType, new ServiceSimpleCallback() {
                @Override
                public void onResponse(Boolean response, Integer code, Object suggestion, Integer userCoin, Integer maxShow) {
                    if(response)
                    {
                        // Stored done suggestions are removed only after a successful response; on
                        // failure they stay in preferences for the next request.
                        SharedPrefrencesHandler.getInstance(DirectAdMiddleActivity.this).removeDoneSuggestions(doneSuggestionsMap.get("doneSuggestions").toString());
                        if(suggestion == null){
                            // The service answered but offered no item: report connected, not
                            // available, award 0.
                            finishWithResult(true, false, 0);
                            dialog.dismiss();
                            DirectAdMiddleActivity.this.finish();
                        }
                        else{
                            suggestedItem = (SuggestedCallToActionsItem) suggestion;
                            DirectAdMiddleActivity.this.userCoin = userCoin;
                            // The dialog is handed over still showing and this activity stays
                            // open. The follow-up request comes from onResume when the activity
                            // returns to the foreground.
                            suggestedItem.selectItem(DirectAdMiddleActivity.this, dialog);
                        }
                    }
                    else
                    {
                        // A failed request finishes with not connected, not available, award 0. A
                        // failure to dismiss is only printed, so the result already set still
                        // stands.
                        finishWithResult(false, false, 0);
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            BackgroundTasks.start(DirectAdMiddleActivity.this);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the restored bundle for onResume, which runs after this and checks its
        // "isResumedBefore" flag.
        savedState = savedInstanceState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after a fresh onCreate, because resumedBefore is still false
        // then. It runs on every later resume, and on the first resume of a recreated instance
        // whose saved flag is true.
        if(resumedBefore || (savedState != null && savedState.containsKey("isResumedBefore") && savedState.getBoolean("isResumedBefore"))) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("کمی صبر کنید");
            dialog.setMessage("در حال برقراری ارتباط");
            dialog.show();

            final Map doneSuggestionsMap = SharedPrefrencesHandler.getInstance(DirectAdMiddleActivity.this).getAllDoneSuggestions();
            // The follow-up request passes no minAward or type and sends the stored
            // done-suggestions map itself rather than a copy.
            SuggestionService.getInstance().requestSuggestions(null, DirectAdMiddleActivity.this, doneSuggestionsMap, "3", null, new ServiceSimpleCallback() {
                @Override
                public void onResponse(Boolean response, Integer code, Object suggestion, Integer userCoin, Integer maxShow) {
                    if(response)
                    {
                        SharedPrefrencesHandler.getInstance(DirectAdMiddleActivity.this).removeDoneSuggestions(doneSuggestionsMap.get("doneSuggestions").toString());
                        // Success reports connected and available, using the coin count from this
                        // response as the award.
                        finishWithResult(true, true, userCoin);
                        dialog.dismiss();
                        DirectAdMiddleActivity.this.finish();
                    }
                    else
                    {
                        finishWithResult(false, false, 0);
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        resumedBefore = true;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Saving the flag sends a recreated instance straight to the follow-up request in
            // onResume instead of repeating the first request in onCreate.
            outState.putBoolean("isResumedBefore", resumedBefore);
            outState.putInt("userCoin", userCoin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
