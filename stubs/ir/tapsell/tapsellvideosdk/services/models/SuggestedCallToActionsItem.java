// Stand-in for a Tapsell ad on offer. selectItem stands for watching it to the end: no video is played.
package ir.tapsell.tapsellvideosdk.services.models;

import android.app.Activity;
import android.app.ProgressDialog;

import ir.tapsell.tapsellvideosdk.services.SuggestionService;

public class SuggestedCallToActionsItem {
    public final int award;

    public SuggestedCallToActionsItem(int award) {
        this.award = award;
    }

    public void selectItem(Activity activity, ProgressDialog dialog) {
        dialog.dismiss();
        SuggestionService.getInstance().watched(this);
    }
}
