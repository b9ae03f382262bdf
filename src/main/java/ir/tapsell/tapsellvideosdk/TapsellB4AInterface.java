/*
 * Bridges B4A code to the Tapsell video SDK. init and checkCtaAvailability call DeveloperInterface
 * directly and answer through B4A events, while showDirectCta relaunches this activity with
 * extras. That new instance shows a centered waiting text and, on first creation, asks
 * DeveloperInterface.showNewVideo to run the ad with request code 36. onActivityResult turns the
 * three returned extras into a space-separated string in shared preferences and finishes. B4A code
 * then calls getLastDirectResult to read that string back, because showDirectCta's own event fires
 * as soon as the launch happens.
 */
package ir.tapsell.tapsellvideosdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import ir.tapsell.tapsellvideosdk.developer.CheckCtaAvailabilityResponseHandler;
import ir.tapsell.tapsellvideosdk.developer.DeveloperInterface;
import ir.tapsell.tapsellvideosdk.styledview.StyledTextView;
import ir.tapsell.tapsellvideosdk.utils.SharedPrefrencesHandler;

@BA.ShortName("TapsellB4AInterface")
@BA.ActivityObject
public class TapsellB4AInterface extends Activity {

    /**
     * Default type that DirectAdMiddleActivity uses when its intent carries no "type" extra.
     */
    public static final int VideoPlay_TYPE = 3;
    public static final int VideoPlay_TYPE_NON_SKIPPABLE = 32;
    public static final int VideoPlay_TYPE_SKIPPABLE = 31;

    /**
     * Keys for the self-launch intent extras and for the shared-preferences entry that holds the
     * last result.
     */
    private static final String TO_SHOW_CTA_KEY = "to-show-cta";
    private static final String LAST_DIRECT_RESULT_KEY = "last-direct-result";
    private static final String SHOW_MIN_AWARD = "show-min-award";
    private static final String SHOW_TYPE = "show-type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUi();
        // showDirectCta sets this extra; without it, the activity only shows the waiting text.
        Boolean toShowCta = getIntent().getBooleanExtra(TO_SHOW_CTA_KEY, false);
        // A recreated activity (savedInstanceState set) has already started the ad and waits for its result.
        if (toShowCta && savedInstanceState == null){
            // -1 marks an absent extra and becomes null, so no SHOW_MIN_AWARD gives a null
            // minAward. A caller's explicit -1 is treated the same way.
            Integer minAward = getIntent().getIntExtra(SHOW_MIN_AWARD, -1);
            Integer type = getIntent().getIntExtra(SHOW_TYPE, -1);

            if (minAward == -1){
                minAward = null;
            }
            if (type == -1){
                type = null;
            }

            // Request code 36 is the one onActivityResult matches to record the outcome.
            DeveloperInterface.getInstance(this).showNewVideo(this, 36, minAward, type);
        }
    }


    public void init(final BA _ba, final String appKey)
     {
        // Uses the B4A activity as context and raises "jobdone_result" with "init" right after
        // init returns.
        DeveloperInterface.getInstance(_ba.activity).init(appKey, _ba.activity);
        _ba.raiseEvent(this, "jobdone_result", "init");
    }
    
    public void checkCtaAvailability(final BA _ba,Integer type,Integer minAward) {
        // The B4A signature takes type before minAward, but DeveloperInterface receives them as
        // minAward, type. The answer arrives later through the handler as the
        // "checkctaavailability_result" event.
        DeveloperInterface.getInstance(this).checkCtaAvailability(_ba.activity, minAward, type, new CheckCtaAvailabilityResponseHandler() {
            @Override
            public void onResponse(Boolean connectionStatus, Boolean cta) {
                _ba.raiseEvent(this, "checkctaavailability_result", connectionStatus, cta);
            }
        });
    }

    public void showDirectCta(final BA _ba, Integer minAward, Integer type){
        // Clearing the stored result first makes getLastDirectResult report false, false, -1 until
        // this run's outcome is saved, instead of an earlier run's result.
        SharedPrefrencesHandler.getInstance(_ba.activity).removeString(LAST_DIRECT_RESULT_KEY);
        Intent intent = new Intent(_ba.activity, TapsellB4AInterface.class);
        intent.putExtra(TO_SHOW_CTA_KEY, true);
        intent.putExtra(SHOW_MIN_AWARD, minAward);
        intent.putExtra(SHOW_TYPE, type);
        _ba.activity.startActivity(intent);
        // Raised right after startActivity, so it signals the launch, not the ad's outcome.
        _ba.raiseEvent(this, "jobdone_result", "showDirectCta");
    }

   public void getLastDirectResult(final BA _ba){
       String lastResult = SharedPrefrencesHandler.getInstance(_ba.activity).getString(LAST_DIRECT_RESULT_KEY);
       // Nothing stored, either never run or cleared by showDirectCta and not yet answered, yields
       // false, false, -1.
       if (lastResult == null){
           _ba.raiseEvent(this, "getlastdirectresult_result", false,  false, -1);
       } else {
           // Stored as "connected cta award" separated by single spaces, e.g. "true false 5".
           String [] results = lastResult.split(" ");
           Boolean connectionStatus = Boolean.parseBoolean(results[0]);
           Boolean cta = Boolean.parseBoolean(results[1]);
           Integer award = Integer.parseInt(results[2]);
           _ba.raiseEvent(this, "getlastdirectresult_result", connectionStatus,  cta, award);
       }
   }
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 36){
            try {
                Boolean connectionStatus = data.getBooleanExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", false);
                Boolean cta = data.getBooleanExtra("TAPSELL_DIRECT_AVAILABLE_RESPONSE", false);
                Integer award = data.getIntExtra("TAPSELL_DIRECT_AWARD_RESPONSE", -1);
                SharedPrefrencesHandler prefsHandler = SharedPrefrencesHandler.getInstance(this);
                // Missing extras fall back to false, false and -1. A Back press in
                // DirectAdMiddleActivity, for example, returns false, false, 0 and is stored as
                // "false false 0".
                String result = connectionStatus + " " + cta + " " + award;
                prefsHandler.saveString(LAST_DIRECT_RESULT_KEY, result);

                // Closes this helper instance once its result is stored.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Design UI ------------------------------------------------------------------

    private void setUi()  {
        // Full-screen layout with one centered styled text, shown while the ad flow runs and until
        // this activity finishes.
        RelativeLayout rootRelativeLayout = new RelativeLayout(TapsellB4AInterface.this);
        RelativeLayout.LayoutParams rootRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final TextView tempTextView = new StyledTextView(TapsellB4AInterface.this);
        tempTextView.setText("کمی صبر کنید");

        RelativeLayout.LayoutParams tempRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tempRelativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tempTextView.setLayoutParams(tempRelativeLayoutParams);
        rootRelativeLayout.addView(tempTextView);
        setContentView(rootRelativeLayout, rootRelativeLayoutParams);
    }
}
