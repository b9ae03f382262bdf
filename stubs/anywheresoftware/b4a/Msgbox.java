// Stand-in for B4A's Msgbox: modal dialogs run the main looper's messages until they close.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    public static void dismiss(boolean onlyMsgbox) {
        if (current != null) current.dismiss();
    }

    public static void waitForMsgbox(Dialog dialog) {
        current = dialog;
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (dialog.isShowing()) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            current = null;
        }
    }
}
