// Stand-in for B4A's Common keywords used by this program.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static float Density = 1;
    public static final Object Null = null;

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    /**
     * The color argument is ignored in this stub; B4A's LogColor shows the message in that color
     * in the IDE log.
     */
    public static void LogColor(String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bitmap;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the dialog and returns, once it closes, the DialogResponse of the button pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        // The icon argument is never used here, so no icon is shown, unlike B4A, which shows the
        // bitmap when it is not Null.
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
        AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, listener).setNeutralButton(cancel, listener)
                .setNegativeButton(negative, listener).create();
        dialog.show();
        Msgbox.waitForMsgbox(dialog);
        return result[0];
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(intent);
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        PendingIntent pending = PendingIntent.getService(ba.context, 1, new Intent(ba.context, (Class<?>) service),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE))
                .set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pending);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
