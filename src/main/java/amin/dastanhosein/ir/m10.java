/*
 * Runs the app's main list screen on top of the B4A runtime: the Android lifecycle callbacks
 * forward to a process-wide BA object, which dispatches named events to the static underscore subs
 * further down. On first creation the screen waits until the root layout has a real size, then
 * builds the activity BA, runs the process and activity globals, raises activity_create and then
 * activity_resume. The subs share the static mostCurrent instance and static preferences and
 * database, so they assume globals has already run. Titles come from an SQLite table into a list
 * view with a search box, and a right-side navigation drawer, guided help steps and a video ad
 * flow that earns points toward removing the banner ad.
 */
package amin.dastanhosein.ir;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import com.maximussoft.showtips.BuilderWrapper;

import de.amberhome.navdrawer.NavigationDrawer;

import flm.b4a.animationplus.AnimationPlusWrapper;

import giuseppe.salvi.icos.library.ICOSSlideAnimation;

import ir.talsazo.libs.adad.BSBannerAd;
import ir.madus.ebham33.mehdisz.CustomAlertDialog;
import ir.tapsell.tapsellvideosdk.TapsellB4AInterface;

import it.giuseppe.salvi.notification.core.library.ToastMessageShow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class m10 extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a non-zero width; onCreate clears it so each
     * new instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * The instance currently in the foreground; onPause clears it and onCreate or onResume set it
     * again, so static subs reach views through it and break if called while it is null.
     */
    public static m10 mostCurrent;
    /**
     * Weak reference to a paused instance that was not finishing, so a later onCreate can finish
     * it and keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once per process on the first onCreate and shared by every later instance; all
     * hooks, events and sub lookups go through it.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has run, so that sub receives firstTime = true only
     * once per process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static SQL database = null;
    public static preferenceactivity.PreferenceManager preferences = null;
    /**
     * helpActive and helpStage form the guided-help state machine in _help_click: it advances
     * "first" to "film" to "star" and does nothing once inactive.
     */
    public static boolean helpActive = false;
    public static String helpStage = "";
    /**
     * Passed as the minimum award to the ad calls; _globals sets it to -1 for each new instance.
     */
    public static int minAward = 0;
    /**
     * Set when an ad has been requested, so the next resume asks for its result once and clears
     * the flag.
     */
    public static boolean directAdShown = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Created lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists; null means not yet looked up, and
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ListViewWrapper _lvitems = null;
    public ListViewWrapper slideList = null;
    public AutoCompleteEditTextWrapper _autocomplete = null;
    public ImageViewWrapper _imgmenu = null;
    public List titleList = null;
    public SQL.CursorWrapper cursor = null;
    public CanvasWrapper.BitmapWrapper backgroundBitmap = null;
    public ICOSSlideAnimation slideAnimation = null;
    public Accessibility accessibility = null;
    public AnimationPlusWrapper animation = null;
    public ButtonWrapper _filmadplay = null;
    public ButtonWrapper _star_app = null;
    public ButtonWrapper _btncancel = null;
    public BuilderWrapper helpBuilder = null;
    public ToastMessageShow toast = null;
    public NavigationDrawer drawer = null;
    public PanelWrapper contentPanel = null;
    public PanelWrapper _pnlcontent = null;
    public LabelWrapper _fav_lb = null;
    public LabelWrapper _other_lb = null;
    public LabelWrapper _share_lb = null;
    public LabelWrapper _star_lb = null;
    public LabelWrapper _about_lb = null;
    public LabelWrapper _setting_lb = null;
    public LabelWrapper _exit_lb = null;
    public LabelWrapper _gift = null;
    public BSBannerAd bannerAd = null;
    public PanelWrapper bannerPanel = null;
    public TapsellB4AInterface tapsell = null;
    public CustomAlertDialog alertDialog = null;
    public httputils2service httpUtils2Service = null;
    public main mainModule = null;
    public m20 itemActivity = null;
    public mfavorite favoriteActivity = null;
    public msetting settingActivity = null;
    public sliding_activity _sliding_activity = null;
    public check_notification _check_notification = null;
    public pushactivity pushActivity = null;
    public pushejsonservice pushJsonService = null;

    @Override
    public void onCreate(Bundle bundle) {
        // Only the first instance in a process builds processBA and sets the device scale; a later
        // instance instead finishes the paused one saved in previousOne, unless that is this same
        // object.
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.m10");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (m10).");
                activity.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // The title has to be removed before setContentView; the window fills the screen, as
        // fullScreen says.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // mostCurrent must point here before WaitForLayout runs, because the runnable reads the
        // layout through it; the shared activityBA stays null until afterFirstLayout builds a new
        // one.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // Polling for the first layout starts 5 ms later only when the starter helper returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * The guard skips setup when another instance became current before this one was laid out. The
     * order matters: process globals and then activity globals create the wrapper objects that
     * activity_create uses, and isFirst is cleared only after activity_create has seen it.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "amin.dastanhosein.ir", "amin.dastanhosein.ir.m10");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime is told about the new activity before any sub runs, and
            // the activity wrapper is re-created for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "amin.dastanhosein.ir.m10", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (m10) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // The first resume event is raised here rather than from onResume, because onResume
            // only posts ResumeMessage once activityBA exists.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (m10) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is rebuilt through reflection so items
                // added during activity_create appear.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items can arrive before the menu is built; they are held here until onCreateOptionsMenu
        // runs.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // When an actionbar home-click sub exists, the home button is enabled through
            // reflection; if the action bar is missing the exception is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the stored items entirely; with no hook and no
        // items the method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // On API 11 and later, items flagged for the bar are shown as actions
                            // when there is room.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with the runtime's culture so the click raises the
                // matching lowercase sub name with a _click suffix.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises the actionbar home-click event and counts as handled; every other
        // item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's answer is ignored and true is always returned, so the menu is always
        // displayed.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a sub for it exists, which avoids the dispatch cost on
        // every focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return m10.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook that handles the key ends processing here; otherwise the keypress sub, if
        // present, decides, and only keys it leaves unhandled reach the default onKeyDown.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                // Looked up once per instance and reused for every later key.
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // From API 18 on, Back is reported as handled at once and the sub runs from a
                // posted runnable. The sub's answer then decides in HandleKeyDelayed whether the
                // activity finishes.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The key code is stored in the runnable because run() takes no arguments.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // On older API levels and for other keys the sub runs synchronously, and its
                // answer decides whether the default handling is skipped.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        // For key-up a null result from the sub counts as handled, just like true; only an
        // explicit false falls through to the default onKeyUp.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see the newest one rather than
        // the one that first created the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no pause event.
        if (_activity != null) {
            // Open message boxes are dismissed before the pause event so the sub does not run
            // while a modal dialog is up.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (m10) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // The finishing flag is passed as the sub's userClosed argument; _activity_pause uses
            // it to decide whether to recycle the background bitmap.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // Only an instance that is not finishing is kept as previousOne, because a finishing
            // one needs no cleanup by the next onCreate.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a later onCreate has no destroyed instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume after creation; in that case afterFirstLayout
        // raises the resume event itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The runtime routes the result to whichever component started the request; the hook only
        // receives the request and result codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the sub named globals, which allocates fresh wrapper objects for this instance
        // and resets the per-instance statics.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] eventArgs;
        // Only the first permission is reported. Empty arrays report an empty name and false.
        if (permissions.length > 0) {
            // A grant result equal to PERMISSION_GRANTED becomes true; for example a granted
            // camera request reports the permission name and true.
            eventArgs = new Object[2];
            eventArgs[0] = permissions[0];
            eventArgs[1] = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        } else {
            eventArgs = new Object[]{"", false};
        }
        // Raised through the cross-thread path with a sync flag of true.
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
    }

    public static void initializeProcessGlobals() {
        try {
            // Reached through reflection on the package's main class; any failure, including a
            // missing class or method, is rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A failure to show the ad is logged and the flag stays false, but the toast still shows and
     * the drawer still closes.
     */
    public static String _about_lb_click() throws Exception {
        try {
            mostCurrent.tapsell.showDirectCta(mostCurrent.activityBA, minAward, TapsellB4AInterface.VideoPlay_TYPE);
            directAdShown = true;
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
        }
        Common.ToastMessageShow("\u0628\u0627 \u0628\u062f\u0633\u062a\u200c\u0622\u0648\u0631\u062f\u0646 \u06f3\u06f0\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f\u200c\u0634\u062f",
                true);
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _about_us_click() throws Exception {
        // Builds the toast with text style, a vertical offset of 11 percent of the screen height,
        // size and color, then adds animation, a 2750 ms duration and an orange background before
        // showing it.
        mostCurrent.toast.create("\u0628\u0633\u0645\u0650 \u0631\u0628\u0651\u0650 \u0627\u0644\u062d\u064f\u0633\u064e\u06cc\u0646")
                .withTextStyle(Typeface.BOLD_ITALIC)
                .withYOffset(Common.PerYToCurrent(11.0F, mostCurrent.activityBA)).withXOffset(0)
                .withTextSize(14).withTextColor(Colors.Black);
        mostCurrent.toast.withAnimation(android.R.style.Animation_Translucent)
                .withDuration(2750).withBackGroundResources("toast_orange").Show();
        return "";
    }

    /**
     * Runs after globals, so every wrapper field exists. The drawer is built first because the
     * layouts it loads hold the views used below, and the font-scale pass comes after every layout
     * is loaded so it reaches all of their text.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        _initnavigationdrawer();
        // The asset image is sampled down to the activity's width and height to limit its memory
        // use.
        mostCurrent.backgroundBitmap = Common.LoadBitmapSample(File.getDirAssets(), "fehrest.jpg",
                mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight());
        mostCurrent._pnlcontent.SetBackgroundImage(mostCurrent.backgroundBitmap.getObject());
        mostCurrent.slideList.Initialize(mostCurrent.activityBA, "Slidelist");
        // The database object is process-wide and survives a new activity instance, so it is
        // opened only once; false means the file is not created if it is missing.
        if (!database.IsInitialized()) {
            database.Initialize(File.getDirInternal(), "Hosein.db", false);
        }
        mostCurrent.titleList.Initialize();
        mostCurrent.cursor.setObject(database.ExecQuery("SELECT onvan From Table1"));
        // Index of the last row; an empty table gives -1 and the loop adds nothing.
        int last = mostCurrent.cursor.getRowCount() - 1;
        for (int i = 0; i <= last; i++) {
            mostCurrent.cursor.setPosition(i);
            // Each title goes both into titleList, which feeds the search suggestions, and into
            // the visible list.
            mostCurrent.titleList.Add(mostCurrent.cursor.GetString("onvan"));
            mostCurrent._lvitems.AddSingleLine(mostCurrent.cursor.GetString("onvan"));
        }
        mostCurrent._lvitems.getSingleLineLayout().Label.setGravity(Gravity.CENTER);
        mostCurrent._lvitems.getSingleLineLayout().Label.setTextColor(Colors.Black);
        mostCurrent._lvitems.getSingleLineLayout().Label.setTextSize(18.0F);
        mostCurrent._lvitems.setScrollingBackgroundColor(Colors.Transparent);
        mostCurrent._lvitems.getSingleLineLayout().Label.setTypeface(TypefaceWrapper.LoadFromAssets("Entezar.v1.00.ttf"));
        mostCurrent._autocomplete.SetItems(processBA, mostCurrent.titleList);
        mostCurrent.toast.Initialize(processBA, "toast");
        // firstTime is true only for the first activity_create in the process, so a rotation or
        // re-entry does not show the greeting toast again.
        if (firstTime) {
            _about_us_click();
        }
        _applyfontscale((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject()));
        // Counts app launches; the first launches show the guided help
        if (_getstoredcount() > -1) {
            // The count is read again after it is saved, so the switch sees the new value: with
            // nothing stored the first launch saves 1 and sees 1.
            preferences.SetString("num20", BA.NumberToString(_getstoredcount() + 1));
        }
        // switchObjectToInt returns the position of the matching value, or -1 when none matches.
        // Count 1 maps to case 0 and count 2 to case 1, both showing the first help step; count 3
        // maps to case 2 and turns help off; 4 and above fall to default and change nothing.
        switch (BA.switchObjectToInt(_getstoredcount(), 1, 2, 3)) {
            case 0:
            case 1: {
                // The builder's event prefix is "help", so tapping the guide's button raises
                // _help_click, which moves on to the next step.
                mostCurrent.helpBuilder.Initialize(mostCurrent.activityBA, "help");
                mostCurrent.helpBuilder.setTarget2(mostCurrent._activity.getObject(),
                        Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                        Common.PerYToCurrent(10.0F, mostCurrent.activityBA), 0)
                        .setDescription("\u0628\u0647 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u062f\u0627\u0633\u062a\u0627\u0646\u200c\u0647\u0627\u06cc \u0634\u06af\u0641\u062a \u062d\u0633\u06cc\u0646\u06cc \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f \u0627\u06cc\u0646\u200c\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0634\u0627\u0645\u0644 254 \u062f\u0627\u0633\u062a\u0627\u0646 \u0627\u0632 \u06a9\u0631\u0627\u0645\u0627\u062a \u0627\u0645\u0627\u0645 \u062d\u0633\u06cc\u0646 (\u0639)\u060c\u06af\u0631\u06cc\u0647 \u0628\u0631 \u0633\u06cc\u062f\u0627\u0644\u0634\u0647\u062f\u0627\u0621\u060c\u06a9\u0631\u0628\u0644\u0627 \u0648... \u0645\u06cc\u200c\u0628\u0627\u0634\u062f.\u06a9\u0647 \u0628\u0627\u062a\u0648\u062c\u0647 \u0628\u0647 \u062d\u0633\u0627\u0633\u06cc\u062a \u0645\u0648\u0636\u0648\u0639 \u062a\u0645\u0627\u0645\u06cc \u062f\u0627\u0633\u062a\u0627\u0646\u0647\u0627 \u062f\u0627\u0631\u0627\u06cc \u0633\u0646\u062f \u0645\u0639\u062a\u0628\u0631 \u0628\u0648\u062f\u0647 \u06a9\u0647 \u0633\u0646\u062f \u0647\u0631 \u062f\u0627\u0633\u062a\u0627\u0646 \u062f\u0631 \u0622\u062e\u0631 \u0622\u0646 \u0630\u06a9\u0631 \u06af\u0631\u062f\u06cc\u062f\u0647 \u0627\u0633\u062a. \u0645\u0637\u0627\u0644\u0628 \u0627\u06cc\u0646 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0627\u0632 \u0633\u0627\u06cc\u062a\u200c\u0647\u0627\u06cc \u0645\u0639\u062a\u0628\u0631 \u06cc\u0627\u0645\u062c\u06cc\u0631 \u060c \u0645\u0648\u0633\u0633\u0647 \u062c\u0647\u0627\u0646\u06cc \u0633\u0628\u0637\u06cc\u0646(\u0639) \u0648 \u0633\u0627\u06cc\u0631\u0645\u0646\u0627\u0628\u0639 \u0645\u0639\u062a\u0628\u0631 \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a .\u062f\u0642\u062a \u06a9\u0646\u06cc\u062f \u062f\u0631 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u06cc\u0647\u200c\u0647\u0627\u06cc \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f \u06a9\u0647 \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u0631\u0633\u0627\u0644 \u0647\u0631 \u067e\u06cc\u0627\u0645 \u062d\u062c\u0645 \u0628\u0633\u06cc\u0627\u0631 \u0627\u0646\u062f\u06a9\u06cc \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u06a9\u0627\u0633\u062a\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f")
                        .build();
                mostCurrent.helpBuilder.setTitle("\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06cc\u0645         ")
                        .setTitleColor(Colors.Yellow).setButtonText("\u0627\u062f\u0627\u0645\u0647").show();
                helpStage = "first";
                helpActive = true;
                break;
            }
            case 2:
                helpActive = false;
                break;
            default:
                break;
        }
        mostCurrent.bannerPanel.Initialize(mostCurrent.activityBA, "");
        // With ads not removed, a banner strip 55 dip high is placed along the bottom edge across
        // the full width. For example, on an 800 px tall screen at density 2, 55 dip is 110 px and
        // the strip's top is at 690.
        if (!preferences.GetBoolean("removeadds")) {
            mostCurrent.bannerPanel.BringToFront();
            mostCurrent._activity.AddView(mostCurrent.bannerPanel.getObject(), 0,
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(55),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(55));
            mostCurrent.bannerAd.Initialize();
            mostCurrent.bannerAd.AddBanner(processBA, mostCurrent.bannerPanel);
        }
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // switchObjectToInt returns 0 for Back, 1 for Menu and -1 for any other key, which falls
        // to default and returns false.
        switch (BA.switchObjectToInt(keyCode, KeyCodes.KEYCODE_BACK, KeyCodes.KEYCODE_MENU)) {
            case 0:
                // Back closes an open drawer first; only with the drawer closed does it ask about
                // leaving.
                if (mostCurrent.drawer.IsDrawerOpen2(mostCurrent.drawer.GRAVITY_RIGHT)) {
                    mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
                } else {
                    // Three-button dialog: the positive button opens a store page, the negative
                    // button exits, and cancel just closes the dialog.
                    int result = Common.Msgbox2("\u0642\u0635\u062f \u062e\u0631\u0648\u062c \u0627\u0632\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f",
                            "\u067e\u06cc\u0627\u0645 \u0633\u06cc\u0633\u062a\u0645",
                            "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647", "\u062e\u06cc\u0631",
                            "\u0628\u0644\u0647", (Bitmap) Common.Null, mostCurrent.activityBA);
                    if (result == DialogResponse.POSITIVE) {
                        try {
                            main.markets.Cafebazaar_SafheBarname("ir.example.estekhareh");
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
                        }
                    } else if (result == DialogResponse.NEGATIVE) {
                        // Schedule the notification check before exiting unless it has already run past its second stage
                        if (main.aria.TestInterntConnection()
                                && (check_notification.store.GetString("install-application").equals("")
                                || check_notification.store.GetString("install-application").equals("first")
                                || check_notification.store.GetString("install-application").equals("second"))) {
                            // The service is scheduled 10 seconds from now (10 × 1000 ms), with
                            // the flag set so it fires even while the device sleeps, and then the
                            // app exits.
                            Common.StartServiceAt(mostCurrent.activityBA, check_notification.getObject(),
                                    DateTime.getNow() + 10L * 1000L, true);
                        }
                        Common.ExitApplication();
                    } else if (result != DialogResponse.CANCEL) {
                        return true;
                    }
                }
                // Back always reports true, so HandleKeyDelayed does not finish the activity;
                // leaving happens only through ExitApplication.
                return true;
            case 1:
                // Menu opens a closed drawer; with the drawer open it spins the menu icon from 0
                // to 180 degrees around its center and closes the drawer.
                if (!mostCurrent.drawer.IsDrawerOpen2(mostCurrent.drawer.GRAVITY_RIGHT)) {
                    mostCurrent.drawer.OpenDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
                    break;
                }
                mostCurrent.animation.InitializeRotateCenter(mostCurrent.activityBA, "", 0.0F, 180.0F,
                        mostCurrent._imgmenu.getObject());
                mostCurrent.animation.Start(mostCurrent._imgmenu.getObject());
                mostCurrent.animation.setDuration(500L);
                mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
                break;
            default:
                break;
        }
        // Menu and every other key return false, so the framework's default key handling also
        // runs.
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        try {
            Reflection reflection = new Reflection();
            // Recycling releases the background bitmap's pixel memory once the user closes the
            // screen; a paused screen still shows it on resume. A failure here is only logged.
            reflection.Target = mostCurrent.backgroundBitmap.getObject();
            if (userClosed) {
                reflection.RunMethod("recycle");
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            // The failure is stored as the last exception and a fixed string is logged in place of
            // its message.
            Common.Log("\u0633\u0644\u0627\u0645 \u0628\u0631\u062d\u0633\u06cc\u0646 \u062a\u0634\u0646\u0647 \u0644\u0628");
        }
        // Pending toasts are cancelled so none stay on screen after the user leaves this screen.
        mostCurrent.toast.CancelAll();
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The ad interface is initialized and availability is checked on every resume, using the
        // current minAward.
        mostCurrent.tapsell.init(mostCurrent.activityBA, "YOUR_TAPSELL_APP_KEY");
        mostCurrent.tapsell.checkCtaAvailability(mostCurrent.activityBA, TapsellB4AInterface.VideoPlay_TYPE, minAward);
        // The flag is cleared before asking for the result, so each shown ad has its result
        // requested only once.
        if (directAdShown) {
            directAdShown = false;
            mostCurrent.tapsell.getLastDirectResult(mostCurrent.activityBA);
        }
        return "";
    }

    public static String _again_alert_dialog_onclick() throws Exception {
        // The retry button in the reward dialog runs the same flow as the film button.
        _filmadplay_click();
        return "";
    }

    public static String _autocomplete_itemclick(String itemClicked) throws Exception {
        mostCurrent._lvitems.Clear();
        // The old cursor is closed before it is replaced with the filtered query's cursor.
        mostCurrent.cursor.Close();
        // The clicked text is bound as a parameter, so only rows whose title equals it exactly are
        // listed.
        mostCurrent.cursor.setObject(database.ExecQuery2("SELECT onvan From Table1 WHERE onvan=?",
                new String[]{itemClicked}));
        int last = mostCurrent.cursor.getRowCount() - 1;
        for (int i = 0; i <= last; i++) {
            mostCurrent.cursor.setPosition(i);
            mostCurrent.titleList.Add(mostCurrent.cursor.GetString("onvan"));
            mostCurrent._lvitems.AddSingleLine(mostCurrent.cursor.GetString("onvan"));
        }
        return "";
    }

    public static String _btncancel_click() throws Exception {
        // Toggles the search box. Visible means "clear": reset the text, reload every title, hide
        // the box and show the search icon. Hidden means "open": show the box and switch to the
        // delete icon.
        if (mostCurrent._autocomplete.getVisible()) {
            mostCurrent._autocomplete.setText("");
            mostCurrent._lvitems.Clear();
            mostCurrent.cursor.Close();
            mostCurrent.cursor.setObject(database.ExecQuery("SELECT onvan From Table1"));
            int last = mostCurrent.cursor.getRowCount() - 1;
            for (int i = 0; i <= last; i++) {
                mostCurrent.cursor.setPosition(i);
                mostCurrent._lvitems.AddSingleLine(mostCurrent.cursor.GetString("onvan"));
            }
            mostCurrent._autocomplete.setVisible(false);
            mostCurrent._btncancel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "search.png").getObject());
            return "";
        }
        mostCurrent._autocomplete.setVisible(true);
        mostCurrent._btncancel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "delete.png").getObject());
        return "";
    }

    public static String _exit_lb_click() throws Exception {
        // The static title is set before the activity starts, so the new screen can read it when
        // it is created.
        m20.pageTitle = "\u0645\u0646\u0627\u0628\u0639 \u0648 \u0645\u0622\u062e\u0630";
        Common.StartActivity(mostCurrent.activityBA, m20.getObject());
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _fav_lb_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, mfavorite.getObject());
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _filmadplay_click() throws Exception {
        AnimationPlusWrapper animation = new AnimationPlusWrapper();
        // The button grows from zero to full size around its center over 1000 ms before the ad is
        // requested.
        animation.InitializeScaleCenter(mostCurrent.activityBA, "AnimPlus1", 0.0F, 0.0F, 1.0F, 1.0F,
                mostCurrent._filmadplay.getObject());
        animation.SetInterpolator(7);
        animation.setDuration(1000L);
        animation.Start(mostCurrent._filmadplay.getObject());
        mostCurrent.tapsell.showDirectCta(mostCurrent.activityBA, minAward, TapsellB4AInterface.VideoPlay_TYPE);
        Common.ToastMessageShow("\u0628\u0627 \u0628\u062f\u0633\u062a\u200c\u0622\u0648\u0631\u062f\u0646 \u06f3\u06f0\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f\u200c\u0634\u062f",
                true);
        // Set so the next activity_resume asks for the ad's result.
        directAdShown = true;
        return "";
    }

    public static String _getlastdirectresult_result(boolean isZoneAvailable, boolean isCompleted, int typeId) throws Exception {
        // Points are added only when the zone was available and the video was completed. typeId is
        // added to the stored "times" total, for example 120 + 30 = 150, which leaves 300 - 150 =
        // 150 points shown in the dialog. Double.parseDouble needs the stored value to be numeric
        // text.
        if (isZoneAvailable && isCompleted) {
            preferences.SetString("times", BA.NumberToString(Double.parseDouble(preferences.GetString("times")) + typeId));
            Common.LogColor("value : " + BA.NumberToString(typeId), Colors.Yellow);
            Common.LogColor(preferences.GetString("times"), Colors.Yellow);
            int remaining = (int) (300.0 - Double.parseDouble(preferences.GetString("times")));
            // The dialog's event prefix is "watchfilm", so its buttons raise
            // _watchfilm_alert_dialog_onclick and, presumably through its other button, the
            // "again" handler.
            CustomAlertDialog.Initials(mostCurrent.activityBA);
            CustomAlertDialog.AlertDialog(mostCurrent.activityBA, "watchfilm",
                    "\u0627\u0645\u062a\u06cc\u0627\u0632 \u0634\u0645\u0627",
                    "\u0634\u0645\u0627" + BA.NumberToString(typeId)
                    + "\u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u0627 \u062a\u0645\u0627\u0634\u0627\u06cc \u0627\u06cc\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0628\u062f\u0633\u062a \u0622\u0648\u0631\u062f\u06cc\u062f  "
                    + BA.NumberToString(remaining)
                    + "\u0627\u0645\u062a\u06cc\u0627\u0632 \u062f\u06cc\u06af\u0631 \u062a\u0627 \u062d\u0630\u0641 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u0627\u0632 \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f.",
                    "\u0628\u0627\u0632\u06af\u0634\u062a",
                    "\u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0628\u0644\u06cc\u063a", true);
        }
        // Ads are removed once 300 points have been collected
        if (Double.parseDouble(preferences.GetString("times")) >= 300.0) {
            // Persisting the flag keeps the banner off on later launches, because _activity_create
            // checks it; the current banner is hidden and its ads are disabled at once.
            preferences.SetBoolean("removeadds", true);
            mostCurrent.bannerPanel.setVisible(false);
            mostCurrent.bannerAd.DisableBannerAds();
            main.notificationHelper.notificationOff(processBA);
        }
        return "";
    }

    public static String _gift_click() throws Exception {
        try {
            // If the first store call throws, the same app page is opened through the general
            // market call instead; the drawer closes either way.
            main.markets.Cafebazaar_SafheBarname("ir.example.estekhareh");
        } catch (Exception e) {
            processBA.setLastException(e);
            main.markets.AllMarkets_SafheBarname("ir.example.estekhareh");
        }
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    /**
     * Runs for each new activity instance before activity_create, so every wrapper field is a
     * fresh, uninitialized object and the help and ad statics start again from their defaults.
     */
    public static String _globals() throws Exception {
        mostCurrent._lvitems = new ListViewWrapper();
        mostCurrent.slideList = new ListViewWrapper();
        mostCurrent._autocomplete = new AutoCompleteEditTextWrapper();
        mostCurrent._imgmenu = new ImageViewWrapper();
        mostCurrent.titleList = new List();
        mostCurrent.cursor = new SQL.CursorWrapper();
        mostCurrent.backgroundBitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent.slideAnimation = new ICOSSlideAnimation();
        mostCurrent.accessibility = new Accessibility();
        mostCurrent.animation = new AnimationPlusWrapper();
        mostCurrent._filmadplay = new ButtonWrapper();
        mostCurrent._star_app = new ButtonWrapper();
        mostCurrent._btncancel = new ButtonWrapper();
        mostCurrent.helpBuilder = new BuilderWrapper();
        helpActive = false;
        mostCurrent.toast = new ToastMessageShow();
        helpStage = "";
        mostCurrent.drawer = new NavigationDrawer();
        mostCurrent.contentPanel = new PanelWrapper();
        mostCurrent._pnlcontent = new PanelWrapper();
        mostCurrent._fav_lb = new LabelWrapper();
        mostCurrent._other_lb = new LabelWrapper();
        mostCurrent._share_lb = new LabelWrapper();
        mostCurrent._star_lb = new LabelWrapper();
        mostCurrent._about_lb = new LabelWrapper();
        mostCurrent._setting_lb = new LabelWrapper();
        mostCurrent._exit_lb = new LabelWrapper();
        mostCurrent._gift = new LabelWrapper();
        mostCurrent.bannerAd = new BSBannerAd();
        mostCurrent.bannerPanel = new PanelWrapper();
        mostCurrent.tapsell = new TapsellB4AInterface();
        minAward = -1;
        directAdShown = false;
        mostCurrent.alertDialog = new CustomAlertDialog();
        return "";
    }

    public static String _help_click() throws Exception {
        // Each step rebuilds the guide with event prefix "help", so the next tap on its button
        // re-enters here at the following stage; once the stage is "star", further taps do
        // nothing.
        if (helpActive) {
            if (helpStage.equals("first")) {
                // The film button grows from zero to full size over 2000 ms as the guide points at
                // it.
                AnimationPlusWrapper animation = new AnimationPlusWrapper();
                animation.InitializeScaleCenter(mostCurrent.activityBA, "AnimPlus1", 0.0F, 0.0F, 1.0F, 1.0F,
                        mostCurrent._filmadplay.getObject());
                animation.SetInterpolator(2);
                animation.setDuration(2000L);
                animation.Start(mostCurrent._filmadplay.getObject());
                mostCurrent.helpBuilder.Initialize(mostCurrent.activityBA, "help");
                mostCurrent.helpBuilder.setTarget(mostCurrent._filmadplay.getObject())
                        .setTitle("\u062d\u0645\u0627\u06cc\u062a \u0627\u0632 \u0645\u0627 + \u062d\u0630\u0641 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a                        ")
                        .setDescription(" \u0628\u0627 \u062a\u0645\u0627\u0634\u0627\u06cc \u06a9\u0644\u06cc\u067e \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0627\u0632 \u0645\u0627 \u062d\u0645\u0627\u06cc\u062a \u06a9\u0646\u06cc\u062f \u0628\u0647 \u0627\u0632\u0627\u06cc \u0628\u062f\u0633\u062a \u0622\u0648\u0631\u062f\u0646 \u06f3\u06f0\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f\u200c\u0634\u062f .\u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u062f\u0631 \u0635\u0648\u0631\u062a \u062d\u0630\u0641 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u0627\u062a \u0634\u0645\u0627 \u0635\u0641\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0648\u062f\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0627 \u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u200c\u06cc \u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u062e\u0648\u062f \u0628\u0647 \u062d\u0645\u0627\u06cc\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f\u06cc\u0645");
                mostCurrent.helpBuilder.setCircleColor(Colors.Gray)
                        .setTitleColor(Colors.Yellow).build().setButtonText("\u0627\u062f\u0627\u0645\u0647").show();
                helpStage = "film";
            } else if (helpStage.equals("film")) {
                // The star button turns from -360 to 360 degrees, two full turns, over 1400 ms
                // while the guide points at it.
                mostCurrent.animation.InitializeRotateCenter(mostCurrent.activityBA, "", -360.0F, 360.0F,
                        mostCurrent._star_app.getObject());
                mostCurrent.animation.Start(mostCurrent._star_app.getObject());
                mostCurrent.animation.setDuration(1400L);
                mostCurrent.helpBuilder.Initialize(mostCurrent.activityBA, "help");
                mostCurrent.helpBuilder.setTarget(mostCurrent._star_app.getObject())
                        .setDescription("\u0628\u0627 \u0646\u0638\u0631\u0627\u062a \u0648 \u0627\u0645\u062a\u06cc\u0627\u0632\u0627\u062a \u0645\u062b\u0628\u062a \u062e\u0648\u062f \u0645\u0627 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0631\u0627\u0626\u0647\u200c\u06cc \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631\u200c\u0647\u0627\u06cc \u0628\u0647\u062a\u0631 \u0647\u0645\u0631\u0627\u0647\u06cc \u06a9\u0646\u06cc\u062f.\u0645\u0645\u0646\u0648\u0646 \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0645\u0627.");
                mostCurrent.helpBuilder.setDescriptionColor(Colors.White).setTitleColor(Colors.Yellow)
                        .setCircleColor(Colors.Yellow)
                        .setTitle("\u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647                ")
                        .build().setButtonText("\u067e\u0627\u06cc\u0627\u0646").show();
                helpStage = "star";
            }
        }
        return "";
    }

    // Stored launch count, 0 when nothing has been saved yet
    public static int _getstoredcount() throws Exception {
        String stored = preferences.GetString("num20");
        // An empty value counts as 0; any other stored text is parsed as a number and truncated
        // toward zero, so "2" gives 2.
        return (int) Double.parseDouble(stored.compareTo("") == 0 ? "0" : stored);
    }

    public static String _imgmenu_click() throws Exception {
        // Reuses the Menu-key branch, so the icon and the hardware menu key toggle the drawer the
        // same way.
        _activity_keypress(KeyCodes.KEYCODE_MENU);
        return "";
    }

    public static String _lvitems_itemclick(int index, Object value) throws Exception {
        // The tapped title and a one-based id are set before the activity starts: list index 0
        // becomes id 1, index 4 becomes id 5.
        m20.pageTitle = BA.ObjectToString(value);
        m20.itemId = index + 1;
        Common.StartActivity(mostCurrent.activityBA, m20.getObject());
        return "";
    }

    public static String _navi_drawerclosed(int edge) throws Exception {
        // The banner is hidden while the drawer is open and shown again over 300 ms when it
        // closes, unless ads have been removed.
        mostCurrent.bannerPanel.SetVisibleAnimated(300, !preferences.GetBoolean("removeadds"));
        return "";
    }

    public static String _navi_draweropened(int edge) throws Exception {
        // The edge value is only logged; the banner is hidden so it does not cover the open
        // drawer.
        Common.LogColor(BA.NumberToString(edge), Colors.Yellow);
        mostCurrent.bannerPanel.setVisible(false);
        return "";
    }

    public static String _other_lb_click() throws Exception {
        try {
            // If the developer page call throws, the fallback opens this app's own page in the
            // general market call.
            main.markets.Cafebazaar_SafheToseDahande("sampledeveloper");
        } catch (Exception e) {
            processBA.setLastException(e);
            main.markets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
        }
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    /**
     * The sub is empty and returns an empty string.
     */
    public static String _panelmenu_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        // Only the objects are created here; the database file is opened later in
        // _activity_create, which checks IsInitialized first.
        database = new SQL();
        preferences = new preferenceactivity.PreferenceManager();
        return "";
    }

    // Undoes the user's system font scale on every text view in the panel tree
    public static String _applyfontscale(PanelWrapper panel) throws Exception {
        ConcreteViewWrapper child = new ConcreteViewWrapper();
        int size = panel.getSize();
        // Child views are visited in order and nested groups are handled by recursion, so the
        // whole tree below the panel is reached.
        for (int i = 0; i < size; i++) {
            child.setObject((View) panel.Get(i));
            if (child.getObjectOrNull() instanceof ViewGroup) {
                _applyfontscale((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) child.getObject()));
            } else if (child.getObjectOrNull() instanceof TextView) {
                LabelWrapper label = new LabelWrapper();
                label.setObject((TextView) child.getObject());
                double textSize = label.getTextSize();
                // The size is divided by the user's font scale. For example, at a scale of 1.3 a
                // size of 26 becomes 20, so text keeps its intended size whatever the system
                // setting.
                label.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            } else if (child.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                SpinnerWrapper spinner = new SpinnerWrapper();
                spinner.setObject((SpinnerWrapper.B4ASpinner) child.getObject());
                double textSize = spinner.getTextSize();
                spinner.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            } else if (child.getObjectOrNull() instanceof EditText) {
                EditTextWrapper edit = new EditTextWrapper();
                edit.setObject((EditText) child.getObject());
                double textSize = edit.getTextSize();
                edit.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            } else if (child.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = new ButtonWrapper();
                button.setObject((Button) child.getObject());
                double textSize = button.getTextSize();
                button.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            } else if (child.getObjectOrNull() instanceof CheckBox) {
                CompoundButtonWrapper.CheckBoxWrapper checkBox = new CompoundButtonWrapper.CheckBoxWrapper();
                checkBox.setObject((CheckBox) child.getObject());
                double textSize = checkBox.getTextSize();
                checkBox.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            } else if (child.getObjectOrNull() instanceof RadioButton) {
                CompoundButtonWrapper.RadioButtonWrapper radioButton = new CompoundButtonWrapper.RadioButtonWrapper();
                radioButton.setObject((RadioButton) child.getObject());
                double textSize = radioButton.getTextSize();
                radioButton.setTextSize((float) (textSize / Accessibility.GetUserFontScale()));
            }
        }
        return "";
    }

    public static String _setting_lb_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, msetting.getObject());
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _share_lb_click() throws Exception {
        // The share intent is built by the aria helper from this app's package name and a chooser
        // title.
        Common.StartActivity(mostCurrent.activityBA,
                main.aria.ShareApplication(B4AApplication.getPackageName(),
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc"));
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _initnavigationdrawer() throws Exception {
        // The drawer opens from the right edge and is 75 percent of the screen width wide.
        mostCurrent.drawer.Initialize2(mostCurrent.activityBA, "navi",
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject()), Common.PerXToCurrent(75.0F, mostCurrent.activityBA),
                mostCurrent.drawer.GRAVITY_RIGHT);
        // Alpha 150 out of 255 makes the navigation panel partly see-through.
        mostCurrent.drawer.getNavigationPanel().setColor(Colors.ARGB(150, 236, 239, 241));
        mostCurrent.drawer.getNavigationPanel().LoadLayout("menu", mostCurrent.activityBA);
        mostCurrent.contentPanel.Initialize(mostCurrent.activityBA, "");
        // The content panel fills the whole screen, 100 percent by 100 percent, inside the
        // drawer's content area.
        mostCurrent.drawer.getContentPanel()
                .AddView(mostCurrent.contentPanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        // Sent to the back so views added later to the drawer's content area are drawn above it.
        mostCurrent.contentPanel.SendToBack();
        mostCurrent.contentPanel.LoadLayout("f1", mostCurrent.activityBA);
        mostCurrent.contentPanel.setColor(Colors.RGB(234, 234, 234));
        return "";
    }

    public static String _star_app_click() throws Exception {
        mostCurrent.animation.InitializeRotateCenter(mostCurrent.activityBA, "", -360.0F, 360.0F,
                mostCurrent._star_app.getObject());
        mostCurrent.animation.setDuration(1400L);
        mostCurrent.animation.Start(mostCurrent._star_app.getObject());
        // After the spin it opens the same review page as the drawer label, which also closes the
        // drawer.
        _star_lb_click();
        return "";
    }

    public static String _star_lb_click() throws Exception {
        try {
            // If the review page call throws, the fallback opens the app's general store page.
            main.markets.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
        } catch (Exception e) {
            processBA.setLastException(e);
            main.markets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
        }
        mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
        return "";
    }

    public static String _watchfilm_alert_dialog_onclick() throws Exception {
        try {
            // The toast is shown before the ad is requested; if the request throws, the flag stays
            // false and only the exception is logged.
            Common.ToastMessageShow("\u0628\u0627 \u0628\u062f\u0633\u062a\u200c\u0622\u0648\u0631\u062f\u0646 \u06f3\u06f0\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u062f\u0631\u0648\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u062f\u200c\u0634\u062f",
                    true);
            mostCurrent.tapsell.showDirectCta(mostCurrent.activityBA, minAward, TapsellB4AInterface.VideoPlay_TYPE);
            directAdShown = true;
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
        }
        return "";
    }

    /**
     * Holds the activity weakly, so a posted message does not keep a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The resume event is raised only when the activity that posted the message is still
            // the current one; a stale message does nothing.
            if (m10.mostCurrent != null && m10.mostCurrent == activity.get()) {
                m10.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (m10) Resume **");
                m10.processBA.raiseEvent(m10.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result or true means the sub consumed the key. An explicit false for Back
         * finishes the activity and still counts as handled; false for any other key returns
         * false, so the caller runs the default handling.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) m10.processBA.raiseEvent2(m10.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    m10.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and the event name is the lowercased
            // name plus "_click".
            m10.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Nothing happens once layout has completed or when no instance is current.
            if (!m10.afterFirstLayout && m10.mostCurrent != null) {
                // A zero width means the layout has not been measured yet, so the check is posted
                // again after 5 ms.
                if (m10.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is fixed into the layout params so the root keeps that
                    // size for the views added afterward.
                    m10.mostCurrent.layout.getLayoutParams().height = m10.mostCurrent.layout.getHeight();
                    m10.mostCurrent.layout.getLayoutParams().width = m10.mostCurrent.layout.getWidth();
                    m10.afterFirstLayout = true;
                    m10.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
