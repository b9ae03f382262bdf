// Stand-in for the ShowTips library: a tip over the screen with a title, a description and one button.
// The button closes the tip and raises <event>_click.
package com.maximussoft.showtips;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class BuilderWrapper {
    private BA ba;
    private String eventName;
    private View target;
    private String title = "", description = "", buttonText = "";
    private int titleColor = Color.WHITE, descriptionColor = Color.WHITE, circleColor = Color.WHITE;
    public Dialog dialog;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public BuilderWrapper setTarget(View target) {
        this.target = target;
        return this;
    }

    /**
     * The x, y and radius are ignored, and this stub draws no circle, while ShowTips circles the
     * target.
     */
    public BuilderWrapper setTarget2(View target, int x, int y, int radius) {
        this.target = target;
        return this;
    }

    public BuilderWrapper setTitle(String title) {
        this.title = title;
        return this;
    }

    public BuilderWrapper setDescription(String description) {
        this.description = description;
        return this;
    }

    public BuilderWrapper setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    public BuilderWrapper setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public BuilderWrapper setDescriptionColor(int color) {
        descriptionColor = color;
        return this;
    }

    public BuilderWrapper setCircleColor(int color) {
        circleColor = color;
        return this;
    }

    public BuilderWrapper build() {
        return this;
    }

    public void show() {
        LinearLayout box = new LinearLayout(ba.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.argb(200, 0, 0, 0));
        TextView titleView = new TextView(ba.context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        TextView descriptionView = new TextView(ba.context);
        descriptionView.setText(description);
        descriptionView.setTextColor(descriptionColor);
        Button button = new Button(ba.context);
        button.setText(buttonText);
        // With no circle drawn, circleColor only colors the button text.
        button.setTextColor(circleColor);
        box.addView(titleView);
        box.addView(descriptionView);
        box.addView(button);
        dialog = new Dialog(ba.context);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        button.setOnClickListener(v -> {
            dialog.dismiss();
            ba.raiseEvent(target, eventName + "_click");
        });
        dialog.show();
    }
}
