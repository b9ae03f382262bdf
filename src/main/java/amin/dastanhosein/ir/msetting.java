/*
 * Edits three stored settings (font, text size and keep-screen-on) and previews the first two on a
 * sample label. Each control writes its preference the moment it changes. m20 reads the same
 * preferences object when it builds a story, so a change shows in the next story opened. _fontsize
 * supplies the default size wherever the size is read. activity_create loads fsetting and sets
 * every control from the stored values before the user touches anything.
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.lang.ref.WeakReference;

/**
 * The settings screen: the story font (the default one or Entezar), three text sizes and keep-screen-on,
 * stored in the preferences and previewed in lblsample.
 */
public class msetting extends Activity implements B4AActivity {
    public static msetting mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * Created in _process_globals. m20 also reads it, so it must exist before any story opens, and
     * initializeProcessGlobals makes sure of that.
     */
    public static preferenceactivity.PreferenceManager preferences = null;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public SpinnerWrapper _sp1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rb3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _alive = null;
    public LabelWrapper _lblsample = null;
    public ButtonWrapper _back = null;
    public ButtonWrapper _star_app = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.msetting");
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
        activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.msetting");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Makes sure preferences exists before activity_create reads it.
        main.initializeProcessGlobals();
        // globals creates the control wrappers that LoadLayout fills, so it has to run first.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (msetting) Create, isFirst = " + isFirst + " **");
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
            mostCurrent = null;
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return msetting.class;
    }

    public static String _process_globals() throws Exception {
        preferences = new preferenceactivity.PreferenceManager();
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._sp1 = new SpinnerWrapper();
        mostCurrent._rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._rb2 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._rb3 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._alive = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._lblsample = new LabelWrapper();
        mostCurrent._back = new ButtonWrapper();
        mostCurrent._star_app = new ButtonWrapper();
        return "";
    }

    // The stored text size, 18 until one is chosen
    public static String _fontsize() throws Exception {
        // Returns text, not a number: callers compare it with "14", "18" or "22", or parse it. An
        // empty stored value is the only case treated as unset.
        return preferences.GetString("fontsize").equals("") ? "18" : preferences.GetString("fontsize");
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("fsetting", mostCurrent.activityBA);
        // Index 0 is the default font and index 1 is Entezar; _sp1_itemclick relies on this order.
        mostCurrent._sp1.Add("\u067e\u06cc\u0634\u200c\u0641\u0631\u0636");
        mostCurrent._sp1.Add("Entezar");
        // Any stored font other than "Entezar", the empty value included, selects index 0.
        mostCurrent._sp1.setSelectedIndex(preferences.GetString("font").equals("Entezar") ? 1 : 0);
        // One button is checked when the size is one of the three values. Any other size would
        // leave all three unchecked.
        mostCurrent._rb1.setChecked(_fontsize().equals("14"));
        mostCurrent._rb2.setChecked(_fontsize().equals("18"));
        mostCurrent._rb3.setChecked(_fontsize().equals("22"));
        mostCurrent._alive.setChecked(preferences.GetBoolean("alive"));
        _showsample();
        return "";
    }

    // lblsample shows the chosen font and size at once
    public static String _showsample() throws Exception {
        // The size comes back as text and is parsed; for example, "22" gives 22f.
        mostCurrent._lblsample.setTextSize((float) Double.parseDouble(_fontsize()));
        // Both branches set a typeface, so switching back to the default font undoes Entezar on
        // the preview.
        mostCurrent._lblsample.setTypeface(preferences.GetString("font").equals("Entezar")
                ? TypefaceWrapper.LoadFromAssets("Entezar.v1.00.ttf") : TypefaceWrapper.DEFAULT);
        return "";
    }

    public static String _sp1_itemclick(int position, Object value) throws Exception {
        // Only position 1 stores "Entezar". Position 0 stores an empty string, which every reader
        // treats as the default font.
        preferences.SetString("font", position == 1 ? "Entezar" : "");
        _showsample();
        return "";
    }

    public static String _setsize(boolean checked, String size) throws Exception {
        // Only an event with checked true stores a size; unchecking a button changes nothing.
        if (checked) {
            preferences.SetString("fontsize", size);
            _showsample();
        }
        return "";
    }

    /**
     * Each radio button stands for one fixed size: rb1 14, rb2 18, rb3 22.
     */
    public static String _rb1_checkedchange(boolean checked) throws Exception {
        return _setsize(checked, "14");
    }

    public static String _rb2_checkedchange(boolean checked) throws Exception {
        return _setsize(checked, "18");
    }

    public static String _rb3_checkedchange(boolean checked) throws Exception {
        return _setsize(checked, "22");
    }

    public static String _alive_checkedchange(boolean checked) throws Exception {
        // Stored at once. m20 reads it when it opens a story and adds FLAG_KEEP_SCREEN_ON only
        // when it is true.
        preferences.SetBoolean("alive", checked);
        return "";
    }

    public static String _back_click() throws Exception {
        mostCurrent._activity.Finish();
        // Called right after Finish, so the closing uses the named slide animations.
        sliding_activity.overrideTransition(mostCurrent.activityBA, "slide_in", "slide_out");
        return "";
    }

    public static String _star_app_click() throws Exception {
        try {
            // If the first market's review page cannot be opened, the exception is recorded and
            // the general app page is tried instead.
            main.markets.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
        } catch (Exception e) {
            processBA.setLastException(e);
            main.markets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
        }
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
