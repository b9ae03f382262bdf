/*
 * Lists the titles marked as favourites and opens the story screen for the one tapped. Unlike m20
 * and msetting, it also raises activity_resume: once right after activity_create, and on each
 * later resume through a posted message. _activity_resume rebuilds the list from the database each
 * time. The rating button and the video ad button use helpers from main's process globals and a
 * flag shared with m10.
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
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import ir.tapsell.tapsellvideosdk.TapsellB4AInterface;

import java.lang.ref.WeakReference;

/**
 * The favourites screen: the titles whose fav is 1; a tap opens m20. It can rate the app and show an ad.
 */
public class mfavorite extends Activity implements B4AActivity {
    public static mfavorite mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public ListViewWrapper _lvitems = null;
    public ButtonWrapper _back = null;
    public ButtonWrapper _star_app = null;
    public ButtonWrapper _filmadplay = null;
    public SQL.CursorWrapper cursor = null;
    public TapsellB4AInterface tapsell = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.mfavorite");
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
        activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.mfavorite");
        // A weak reference lets the shared BA reach this activity's BA without keeping a finished
        // activity in memory.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Makes sure main's markets helper and the other module globals exist before any button
        // here uses them.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (mfavorite) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The first resume is raised here by hand. The onResume that ran before layout found
        // activityBA null and raised nothing.
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Later resumes raise activity_resume from a posted message, as m10 does.
        if (activityBA != null) {
            BA.handler.post(() -> {
                // Checked again when the message runs, since the screen may have paused or been
                // replaced after it was posted.
                if (mostCurrent == this) {
                    processBA.setActivityPaused(false);
                    processBA.raiseEvent(null, "activity_resume");
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes a resume message that runs after the pause do nothing.
            mostCurrent = null;
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return mfavorite.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._lvitems = new ListViewWrapper();
        mostCurrent._back = new ButtonWrapper();
        mostCurrent._star_app = new ButtonWrapper();
        mostCurrent._filmadplay = new ButtonWrapper();
        mostCurrent.cursor = new SQL.CursorWrapper();
        mostCurrent.tapsell = new TapsellB4AInterface();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("favorite", mostCurrent.activityBA);
        return "";
    }

    // The list is filled on every resume, so a favourite changed in m20 shows at once.
    public static String _activity_resume() throws Exception {
        // Cleared first, so repeated resumes do not list the titles twice.
        mostCurrent._lvitems.Clear();
        // Only rows whose fav equals 1 come back; with none, the list stays empty.
        mostCurrent.cursor.setObject(m10.database.ExecQuery2("SELECT onvan FROM Table1 WHERE fav=?", new String[]{"1"}));
        // last is the row count minus one. With 0 rows it is -1 and the loop does not run; with 3
        // rows it visits positions 0, 1 and 2.
        int last = mostCurrent.cursor.getRowCount() - 1;
        for (int i = 0; i <= last; i++) {
            mostCurrent.cursor.setPosition(i);
            mostCurrent._lvitems.AddSingleLine(mostCurrent.cursor.GetString("onvan"));
        }
        // The cursor wrapper is closed after each fill and set to a new result on the next resume.
        mostCurrent.cursor.Close();
        return "";
    }

    public static String _lvitems_itemclick(int index, Object value) throws Exception {
        // The tapped item's value is its title. m20 reads it as pageTitle when it creates its
        // screen.
        m20.pageTitle = BA.ObjectToString(value);
        Common.StartActivity(mostCurrent.activityBA, m20.getObject());
        return "";
    }

    public static String _back_click() throws Exception {
        mostCurrent._activity.Finish();
        // Called right after Finish, so the closing uses the named slide animations.
        sliding_activity.overrideTransition(mostCurrent.activityBA, "slide_in", "slide_out");
        return "";
    }

    public static String _star_app_click() throws Exception {
        // If the first market's review page cannot be opened, the exception is recorded and the
        // general app page is tried instead.
        try {
            main.markets.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
        } catch (Exception e) {
            processBA.setLastException(e);
            main.markets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
        }
        return "";
    }

    // m10 collects the points of this ad when it resumes.
    public static String _filmadplay_click() throws Exception {
        mostCurrent.tapsell.showDirectCta(mostCurrent.activityBA, m10.minAward, TapsellB4AInterface.VideoPlay_TYPE);
        // The true argument shows the toast for the long duration.
        Common.ToastMessageShow("\u0628\u0627 \u0628\u062f\u0633\u062a\u200c\u0622\u0648\u0631\u062f\u0646 \u06f3\u06f0\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f\u200c\u0634\u062f",
                true);
        // The flag is set right after the request, whether or not the video is then played to the
        // end.
        m10.directAdShown = true;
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
