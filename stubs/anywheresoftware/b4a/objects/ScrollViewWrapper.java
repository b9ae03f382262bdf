// Stand-in for B4A's ScrollViewWrapper: a ScrollView around one panel that grows with its content.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected View make(Context context) {
        ScrollView scroll = new ScrollView(context);
        // The inner panel's height follows its children in this stub; in B4A it keeps the height
        // set by code.
        scroll.addView(new BALayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return scroll;
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
