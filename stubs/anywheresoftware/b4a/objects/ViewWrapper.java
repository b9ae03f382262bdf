// Stand-in for B4A's ViewWrapper: position, size, visibility and the click and touch events of a view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) make(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected View make(Context context) {
        return new View(context);
    }

    /** Wires the view's events to the subs named eventName_click and eventName_touch, where they exist. */
    protected void innerInitialize(BA ba, String eventName) {
        if (ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        }
        if (ba.subExists(eventName + "_touch")) {
            getObject().setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
    }

    private AbsoluteLayout.LayoutParams lp() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp().x;
    }

    public void setLeft(int left) {
        lp().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp().y;
    }

    public void setTop(int top) {
        lp().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void SetVisibleAnimated(int duration, boolean visible) {
        AlphaAnimation animation = visible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        setVisible(visible);
        getObject().startAnimation(animation);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        parent.removeView(getObject());
        parent.addView(getObject(), 0);
    }
}
