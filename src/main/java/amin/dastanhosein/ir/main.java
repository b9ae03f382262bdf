/*
 * Runs at launch. After the first layout pass it makes sure a writable copy of the database and a
 * points value exist, then starts the next screen and finishes itself. initializeProcessGlobals is
 * where every module's static state is created. The other activities and the service call it too,
 * so whichever of them runs first in a process does the setup once. It follows the same onCreate,
 * WaitForLayout and afterFirstLayout sequence as the other screens, but has no onResume or
 * onPause.
 */
package amin.dastanhosein.ir;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.libs.Aria;
import b4a.libs.Markets;

import co.ronash.pushe.wrapper.PusheWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher: it puts the database in place, starts the points at "0", opens the list screen (m10) and
 * finishes. It also runs every module's process globals once per process.
 */
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module globals are created once per process, however
     * many screens call it.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Shared helpers created in _process_globals and used elsewhere; for example, markets serves
     * the rating buttons in mfavorite and msetting.
     */
    public static Markets markets = null;
    public static Aria aria = null;
    public static PusheWrapper notificationHelper = null;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Unlike the other screens, main raises no globals event, because it keeps no view
        // wrappers.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            // The flag is set before the calls, so if one of them throws, a later caller does not
            // run any of them again.
            processGlobalsRun = true;
            try {
                main._process_globals();
                m10._process_globals();
                m20._process_globals();
                mfavorite._process_globals();
                msetting._process_globals();
                sliding_activity._process_globals();
                check_notification._process_globals();
                pushactivity._process_globals();
                pushejsonservice._process_globals();
            } catch (Exception e) {
                // Wrapped because the lifecycle methods that call this cannot throw the checked
                // exception.
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        markets = new Markets();
        aria = new Aria();
        notificationHelper = new PusheWrapper();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("fmain", mostCurrent.activityBA);
        // The stories ship in assets; the program reads and writes its own copy.
        if (!File.Exists(File.getDirInternal(), "Hosein.db")) {
            File.Copy(File.getDirAssets(), "Hosein.db", File.getDirInternal(), "Hosein.db");
        }
        // An empty value is treated as unset, so only the first launch stores "0" and later
        // launches keep the stored points.
        if (m10.preferences.GetString("times").equals("")) {
            m10.preferences.SetString("times", "0");
        }
        Common.StartActivity(mostCurrent.activityBA, m10.getObject());
        // Finishing after the start removes this screen, so Back from the next screen does not
        // return to it.
        mostCurrent._activity.Finish();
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
