/*
 * Shows one story in a full-screen activity. The row whose title matches pageTitle is read from
 * the shared database into a label placed inside a scroll view. pageTitle is a static that the
 * caller sets before starting the activity. favorite mirrors the row's fav column for the image
 * toggle, and each tap writes it back at once. Creation runs in order: onCreate, then
 * WaitForLayout polls until the layout has a width, then afterFirstLayout raises globals and
 * activity_create. onResume and onPause keep mostCurrent and the paused flag in step.
 */
package amin.dastanhosein.ir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

/**
 * The story screen: the title, and the text of the Table1 row whose onvan is pageTitle, in the font, size and
 * keep-screen-on chosen in msetting; the favourite mark, sharing and back.
 */
public class m20 extends Activity implements B4AActivity {
    public static m20 mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * Callers such as mfavorite set this before StartActivity. It serves as both the heading and
     * the lookup key: with several rows of the same onvan, only the one at cursor position 0 is
     * shown, and a favourite tap updates all of them.
     */
    public static String pageTitle = "";
    public static int itemId = 0;
    /**
     * Static so the click handler and _showfavorite share it. It is reset on each create before
     * the row is read.
     */
    public static boolean favorite = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public LabelWrapper _lbltitle = null;
    public ScrollViewWrapper _sv1 = null;
    public ImageViewWrapper _imgfavorite = null;
    public ButtonWrapper _btnsend = null;
    public ButtonWrapper _back = null;
    public LabelWrapper storyLabel = null;
    public SQL.CursorWrapper cursor = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // isFirst is static, so only the first create in the process builds processBA; later
        // instances reuse it.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.m20");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android lays it out, so creation continues in WaitForLayout
        // rather than here.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while this one waited; only the instance held in
        // mostCurrent goes on.
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.m20");
        // A weak reference lets the shared BA reach this activity's BA without keeping a finished
        // activity in memory.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // This screen can be opened without main running first, so the globals
        // (msetting.preferences among them) are made sure of here, before any event uses them.
        main.initializeProcessGlobals();
        // globals creates the view wrappers that LoadLayout fills in activity_create, so it has to
        // be raised first.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (m20) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (_activity != null) processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            processBA.setActivityPaused(true);
            // With mostCurrent null, a WaitForLayout still pending for this screen stops; onResume
            // sets it back.
            mostCurrent = null;
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return m20.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._lbltitle = new LabelWrapper();
        mostCurrent._sv1 = new ScrollViewWrapper();
        mostCurrent._imgfavorite = new ImageViewWrapper();
        mostCurrent._btnsend = new ButtonWrapper();
        mostCurrent._back = new ButtonWrapper();
        mostCurrent.storyLabel = new LabelWrapper();
        mostCurrent.cursor = new SQL.CursorWrapper();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("f3", mostCurrent.activityBA);
        mostCurrent._lbltitle.setText(pageTitle);
        // A title with no row shows an empty text that is not a favourite.
        String story = "";
        favorite = false;
        // pageTitle is bound as a parameter, so quotes in a title need no escaping.
        mostCurrent.cursor.setObject(m10.database.ExecQuery2("SELECT matn, fav FROM Table1 WHERE onvan=?", new String[]{pageTitle}));
        if (mostCurrent.cursor.getRowCount() > 0) {
            mostCurrent.cursor.setPosition(0);
            story = mostCurrent.cursor.GetString("matn");
            // Any fav value other than 1 counts as not a favourite.
            favorite = mostCurrent.cursor.GetInt("fav") == 1;
        }
        mostCurrent.cursor.Close();
        mostCurrent.storyLabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent.storyLabel.setText(story);
        // _fontsize returns text such as "18", which is parsed here to 18f. A stored value that is
        // not a number would throw.
        mostCurrent.storyLabel.setTextSize((float) Double.parseDouble(msetting._fontsize()));
        // Any other font value, the empty default included, keeps the label's default typeface.
        if (msetting.preferences.GetString("font").equals("Entezar")) {
            mostCurrent.storyLabel.setTypeface(TypefaceWrapper.LoadFromAssets("Entezar.v1.00.ttf"));
        }
        // -2 is WRAP_CONTENT: the panel inside sv1 grows with the text.
        mostCurrent._sv1.getPanel().AddView(mostCurrent.storyLabel.getObject(), 0, 0, mostCurrent._sv1.getWidth(), -2);
        if (msetting.preferences.GetBoolean("alive")) {
            // The flag is only ever added here. It belongs to this window and ends with it.
            mostCurrent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        _showfavorite();
        return "";
    }

    public static String _showfavorite() throws Exception {
        // The image follows the static flag, so this must be called after every change to
        // favorite.
        mostCurrent._imgfavorite.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),
                favorite ? "favorite_on.png" : "favorite_off.png").getObject());
        return "";
    }

    public static String _imgfavorite_click() throws Exception {
        favorite = !favorite;
        // Each tap writes 1 or 0 at once; for example, false becomes true and stores 1. mfavorite
        // rebuilds its list from the table when it next resumes.
        m10.database.ExecNonQuery2("UPDATE Table1 SET fav=? WHERE onvan=?", new Object[]{favorite ? 1 : 0, pageTitle});
        _showfavorite();
        return "";
    }

    public static String _btnsend_click() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, pageTitle + "\n\n" + mostCurrent.storyLabel.getText());
        // The chooser lets the user pick the receiving app, with the title as its heading.
        Common.StartActivity(mostCurrent.activityBA, Intent.createChooser(send, pageTitle));
        return "";
    }

    public static String _back_click() throws Exception {
        mostCurrent._activity.Finish();
        // Called right after Finish, so the closing uses the named slide animations.
        sliding_activity.overrideTransition(mostCurrent.activityBA, "slide_in", "slide_out");
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
                // A width of 0 means the first layout pass has not happened yet; the check is
                // retried every 5 ms until it has.
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                // Copies the measured height and width into the layout params as fixed values
                // before any layout is loaded.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                // Set before the call, so a second runnable posted for the same create does
                // nothing.
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
}
