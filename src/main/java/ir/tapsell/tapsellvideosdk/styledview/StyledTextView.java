/*
 * TextView set up in its constructor with white, centred text; setTextSize(18) takes scaled
 * pixels, TextView's default unit.
 */
package ir.tapsell.tapsellvideosdk.styledview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's text: white, centred, 18sp.
 */
public class StyledTextView extends TextView {
    public StyledTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(18);
    }
}
