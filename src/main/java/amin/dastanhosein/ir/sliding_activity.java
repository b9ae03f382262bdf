/*
 * Code module with one static helper that applies an activity's enter and exit animations by
 * resource name. getObject always throws, because a code module has no class object to return.
 */
package amin.dastanhosein.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class sliding_activity {

    private static sliding_activity mostCurrent = new sliding_activity();

    public Common common = null;
    public httputils2service httpUtils2Service = null;
    public main mainModule = null;
    public m10 listActivity = null;
    public m20 itemActivity = null;
    public mfavorite favoriteActivity = null;
    public msetting settingActivity = null;
    public check_notification _check_notification = null;
    public pushactivity pushActivity = null;
    public pushejsonservice pushJsonService = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // Applies the R.anim entries named by "in" and "out" as the current activity's transition.
    public static String overrideTransition(BA ba, String in, String out) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        // The package name is read from BA through reflection so that the app's R$anim class can
        // be found by name; in and out must be field names in that class, or the lookup fails.
        String packageName = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
        int inId = (int) BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", in));
        int outId = (int) BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", out));
        // Targets the activity of processBA when it is set, otherwise that of ba itself. The
        // argument types are given as java.lang.int so that reflection resolves
        // overridePendingTransition(int, int).
        r.Target = r.GetActivity(ba.processBA != null ? ba.processBA : ba);
        r.RunMethod4("overridePendingTransition", new Object[] {inId, outId}, new String[] {
                "java.lang.int", "java.lang.int" });
        return "";
    }
}
