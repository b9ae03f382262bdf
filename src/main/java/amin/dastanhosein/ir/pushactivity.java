/*
 * Builds a message screen entirely in code from values that pushejsonservice keeps in static
 * fields: two bitmaps, a title, a message text, an intent URI and a package name. Nothing is
 * fetched here, so those fields must be filled before this activity starts. Views are placed once
 * the first layout pass gives the activity its size. The banner is the only view given an event
 * name, which routes its clicks to _banner_click.
 */
package amin.dastanhosein.ir;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

/**
 * Shows the push message that pushejsonservice downloaded: icon, title, message and banner, made in code.
 * A tap on the banner opens the message's intent in the app it names.
 */
public class pushactivity extends Activity implements B4AActivity {
    public static pushactivity mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public ImageViewWrapper icon = null;
    public ImageViewWrapper banner = null;
    public LabelWrapper title = null;
    public LabelWrapper message = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.pushactivity");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Unlike the other screens, the window is not made full screen; only the title bar is
        // removed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.pushactivity");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must run before activity_create so the four wrappers exist before Initialize is
        // called on them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (pushactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return pushactivity.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent.icon = new ImageViewWrapper();
        mostCurrent.banner = new ImageViewWrapper();
        mostCurrent.title = new LabelWrapper();
        mostCurrent.message = new LabelWrapper();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.setColor(Colors.White);
        // The empty event name gives the first three views no handlers. Only the banner gets
        // "banner", which _banner_click matches.
        mostCurrent.icon.Initialize(mostCurrent.activityBA, "");
        mostCurrent.title.Initialize(mostCurrent.activityBA, "");
        mostCurrent.message.Initialize(mostCurrent.activityBA, "");
        mostCurrent.banner.Initialize(mostCurrent.activityBA, "banner");
        // The bitmaps and texts are read from pushejsonservice once, at create time.
        mostCurrent.icon.SetBackgroundImage(pushejsonservice._iconbitmap.getObject());
        mostCurrent.banner.SetBackgroundImage(pushejsonservice._bannerbitmap.getObject());
        mostCurrent.title.setText(pushejsonservice._pushtitle);
        mostCurrent.title.setTextColor(Colors.Black);
        mostCurrent.title.setTextSize(20);
        mostCurrent.message.setText(pushejsonservice._pushmessage);
        mostCurrent.message.setTextColor(Colors.Black);
        // PerXToCurrent(100) is the full activity width in pixels. The other sizes are given in
        // dip so they scale with screen density.
        int width = Common.PerXToCurrent(100, mostCurrent.activityBA);
        // Icon: a 64 dip square, 10 dip in from the top left corner.
        mostCurrent._activity.AddView(mostCurrent.icon.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
                Common.DipToCurrent(64), Common.DipToCurrent(64));
        // The title starts 84 dip in, 10 dip past the icon, and is the width minus 94 dip wide,
        // leaving 10 dip on the right. On a 360 dip wide screen it spans 266 dip.
        mostCurrent._activity.AddView(mostCurrent.title.getObject(), Common.DipToCurrent(84), Common.DipToCurrent(10),
                width - Common.DipToCurrent(94), Common.DipToCurrent(64));
        // The message sits below the icon row at 84 dip, with 10 dip side margins and 30% of the
        // height.
        mostCurrent._activity.AddView(mostCurrent.message.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(84),
                width - Common.DipToCurrent(20), Common.PerYToCurrent(30, mostCurrent.activityBA));
        // The banner spans the full width and the bottom 40% of the screen, starting at 60% of the
        // height.
        mostCurrent._activity.AddView(mostCurrent.banner.getObject(), 0, Common.PerYToCurrent(60, mostCurrent.activityBA),
                width, Common.PerYToCurrent(40, mostCurrent.activityBA));
        return "";
    }

    public static String _banner_click() throws Exception {
        // _market_intent is parsed as the URI to view, and setPackage limits the intent to the app
        // named by _market_name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushejsonservice._market_intent));
        intent.setPackage(pushejsonservice._market_name);
        Common.StartActivity(mostCurrent.activityBA, intent);
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
                // Retried every 5 ms until the layout has a width.
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
}
