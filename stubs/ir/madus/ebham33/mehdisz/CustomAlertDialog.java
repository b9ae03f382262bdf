// Stand-in for the CustomAlertDialog library: a dialog with two buttons; the first closes it, the second also
// raises <event>_alert_dialog_onclick.
package ir.madus.ebham33.mehdisz;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;

public class CustomAlertDialog {
    public static void Initials(BA ba) {
    }

    public static void AlertDialog(BA ba, String eventName, String title, String message, String button1, String button2,
                                   boolean cancelable) {
        new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setNegativeButton(button1, null)
                .setPositiveButton(button2, (dialog, which) -> ba.raiseEvent(null, eventName.toLowerCase(BA.cul) + "_alert_dialog_onclick"))
                .show();
    }
}
