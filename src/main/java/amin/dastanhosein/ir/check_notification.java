/*
 * Runs as a short-lived service: each start moves a stored stage value one step forward. It then
 * asks the package manager whether one fixed package is installed, posts a notification that opens
 * that package's store page if it is not, and stops itself. onCreate builds the process-wide BA
 * once and runs every module's process globals, which creates the preference store used here.
 * onStartCommand then raises service_start, which reaches _service_start. START_NOT_STICKY means
 * the system does not restart the service after killing it.
 */
package amin.dastanhosein.ir;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

/**
 * Scheduled by m10 when the user leaves. Each run advances "install-application" from "" to "first", "second"
 * and then "third", and while the suggested app is not installed posts a notification that opens its store page.
 */
public class check_notification extends Service {
    /**
     * The running instance. The static _service_start and _notify reach the Context through it,
     * and onDestroy sets it back to null.
     */
    static check_notification mostCurrent;
    public static BA processBA;
    /**
     * Created in _process_globals, so it stays null until main.initializeProcessGlobals has run.
     */
    public static preferenceactivity.PreferenceManager store = null;

    public static Class<?> getObject() {
        return check_notification.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives the service object within the process, so a later start reuses it and
        // does not load the subs again.
        if (processBA == null) {
            processBA = new BA(this, null, null, "amin.dastanhosein.ir", "amin.dastanhosein.ir.check_notification");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        // Set on every create so raised events see this instance; onDestroy clears it again.
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (check_notification) Create **");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (check_notification) Start **");
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(intent);
        processBA.raiseEvent(null, "service_start", wrapper);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    @Override
    public android.os.IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        store = new preferenceactivity.PreferenceManager();
        return "";
    }

    public static String _service_start(IntentWrapper startingIntent) throws Exception {
        // switchObjectToInt gives the index of the stored value among the listed ones, or -1 for
        // no match. Stored "" is index 0 and becomes "first"; "first" is index 1 and becomes
        // "second". "second" (index 2), "third" and any other value (-1) all fall to default and
        // store "third", so the value stops there.
        switch (BA.switchObjectToInt(store.GetString("install-application"), "", "first", "second")) {
            case 0:
                store.SetString("install-application", "first");
                break;
            case 1:
                store.SetString("install-application", "second");
                break;
            default:
                store.SetString("install-application", "third");
                break;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and only
            // that path posts the notification. When the package is installed, the returned info
            // is ignored.
            mostCurrent.getPackageManager().getPackageInfo("ir.example.estekhareh", 0);
        } catch (PackageManager.NameNotFoundException e) {
            _notify();
        }
        // The service stops after this one pass whether or not a notification was posted.
        mostCurrent.stopSelf();
        return "";
    }

    // Posts the suggestion; a tap opens the suggested app's page in Bazaar.
    public static String _notify() throws Exception {
        NotificationManager manager = (NotificationManager) mostCurrent.getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so this call
        // can run on every start.
        manager.createNotificationChannel(new NotificationChannel("suggestion", "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647",
                NotificationManager.IMPORTANCE_DEFAULT));
        // A view intent on the store's details URI for the fixed package id.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=ir.example.estekhareh"));
        Notification notification = new Notification.Builder(mostCurrent, "suggestion")
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647")
                .setContentText("ir.example.estekhareh")
                .setContentIntent(PendingIntent.getActivity(mostCurrent, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // The id is fixed at 1, so a new post replaces an earlier one that is still shown instead
        // of adding another.
        manager.notify(1, notification);
        return "";
    }
}
