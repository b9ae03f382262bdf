// Stand-in for the NavigationDrawer library: a content panel and a navigation panel that slides in from one side
// over it. Opening and closing raise <event>_draweropened and <event>_drawerclosed with the edge.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
    public final int GRAVITY_LEFT = Gravity.LEFT, GRAVITY_RIGHT = Gravity.RIGHT;
    private BA ba;
    private String eventName;
    private int gravity;
    private final PanelWrapper content = new PanelWrapper(), navigation = new PanelWrapper();

    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.gravity = gravity;
        content.Initialize(ba, "");
        navigation.Initialize(ba, "");
        parent.AddView(content.getObject(), 0, 0, parent.getWidth(), parent.getHeight());
        parent.AddView(navigation.getObject(), gravity == GRAVITY_RIGHT ? parent.getWidth() - width : 0, 0, width, parent.getHeight());
        navigation.getObject().setClickable(true);
        navigation.setVisible(false);
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    public boolean IsDrawerOpen2(int gravity) {
        return gravity == this.gravity && navigation.getVisible();
    }

    public void OpenDrawer2(int gravity) {
        move(gravity, true);
    }

    public void CloseDrawer2(int gravity) {
        move(gravity, false);
    }

    private void move(int gravity, boolean open) {
        if (gravity != this.gravity || navigation.getVisible() == open) return;
        View panel = navigation.getObject();
        float away = this.gravity == GRAVITY_RIGHT ? navigation.getWidth() : -navigation.getWidth();
        TranslateAnimation slide = open ? new TranslateAnimation(away, 0, 0, 0) : new TranslateAnimation(0, away, 0, 0);
        slide.setDuration(250);
        navigation.setVisible(open);
        panel.bringToFront();
        panel.startAnimation(slide);
        // The event is raised as the slide starts, unlike DrawerLayout, whose callbacks wait until
        // the drawer settles.
        ba.raiseEvent(this, eventName + (open ? "_draweropened" : "_drawerclosed"), gravity);
    }
}
