// Stand-in for B4A's ServiceHelper. This program has no starter service, so StarterHelper lets every start go on at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        public static Runnable waitForLayout;

        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean service) {
            return true;
        }

        public static boolean startFromServiceCreate(BA ba, boolean service) {
            return true;
        }

        public static boolean onStartCommand(BA ba) {
            return true;
        }
    }
}
