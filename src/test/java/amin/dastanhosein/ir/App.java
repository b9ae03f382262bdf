package amin.dastanhosein.ir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as a device does and drives it; shared by the tests. */
public class App {
    static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Each test is a new process: the modules' process state starts again. */
    static void newProcess() throws Exception {
        for (Class<?> module : new Class<?>[]{main.class, m10.class, m20.class, mfavorite.class, msetting.class, pushactivity.class}) {
            module.getDeclaredField("isFirst").setBoolean(null, true);
        }
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.setBoolean(null, false);
        pushejsonservice.processBA = null;
        check_notification.processBA = null;
        m10.previousOne = null;
        ir.adad.client.Adad.bannersEnabled = true;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity; once main has put the database in place, the rows go into Table1. */
    static m10 launch(String... titles) throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity start = Robolectric.buildActivity(intentClass(launcher), launcher).setup().get();
        idle(50);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getFilesDir() + "/Hosein.db", null, SQLiteDatabase.OPEN_READWRITE);
        for (String title : titles) {
            db.execSQL("INSERT INTO Table1 (onvan, matn, fav) VALUES (?, ?, 0)", new Object[]{title, "text of " + title});
        }
        db.close();
        return (m10) open(start);
    }

    /** Creates the activity that the given one started last, and lets it lay out. */
    static Activity open(Activity from) {
        return start(from).get();
    }

    /** As open, and hands back the controller that pauses and resumes it. */
    static ActivityController<? extends Activity> start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(intentClass(next), next).setup();
        idle(50);
        return activity;
    }

    static int rows(anywheresoftware.b4a.objects.ListViewWrapper list) {
        return list.getObject().getAdapter().getCount();
    }

    static Object row(anywheresoftware.b4a.objects.ListViewWrapper list, int index) {
        return list.getObject().getAdapter().getItem(index);
    }

    /** Presses the button of the help tip. */
    static void clickTip(android.app.Dialog tip) {
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        box.getChildAt(2).performClick();
    }

    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
