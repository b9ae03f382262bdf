// Stand-in for the ToastMessageShow library: a styled toast on a drawable background, built by chained calls.
package it.giuseppe.salvi.notification.core.library;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ToastMessageShow {
    private static final ArrayList<Toast> shown = new ArrayList<>();
    private BA ba;
    private String text = "";
    private int style, xOffset, yOffset, textSize = 14, textColor, duration = 2000;
    private String background;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public ToastMessageShow create(String text) {
        this.text = text;
        return this;
    }

    public Typeface getTypeFace() {
        return Typeface.defaultFromStyle(style);
    }

    public ToastMessageShow withTextStyle(int style) {
        this.style = style;
        return this;
    }

    public ToastMessageShow withXOffset(int offset) {
        xOffset = offset;
        return this;
    }

    public ToastMessageShow withYOffset(int offset) {
        yOffset = offset;
        return this;
    }

    public ToastMessageShow withTextSize(int size) {
        textSize = size;
        return this;
    }

    public ToastMessageShow withTextColor(int color) {
        textColor = color;
        return this;
    }

    public ToastMessageShow withAnimation(int animation) {
        return this;
    }

    public ToastMessageShow withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastMessageShow withBackGroundResources(String drawableName) {
        background = drawableName;
        return this;
    }

    public void Show() {
        TextView view = new TextView(ba.context);
        view.setText(text);
        view.setTypeface(getTypeFace());
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        view.setBackgroundResource(ba.context.getResources().getIdentifier(background, "drawable", ba.context.getPackageName()));
        Toast toast = new Toast(ba.context);
        toast.setView(view);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        shown.add(toast);
    }

    public void CancelAll() {
        for (Toast toast : shown) toast.cancel();
        shown.clear();
    }
}
