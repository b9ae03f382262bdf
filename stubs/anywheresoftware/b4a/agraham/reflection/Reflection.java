// Stand-in for the Reflection library: methods and static fields by name.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Activity GetActivity(BA ba) {
        return ba.sharedProcessBA.activityBA.get().activity;
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** types are class names; java.lang.int names the primitive int. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            // Only int is mapped to a primitive here, so other primitive names such as
            // java.lang.float throw, unlike the Reflection library, which accepts them.
            classes[i] = types[i].equals("java.lang.int") ? int.class : Class.forName(types[i]);
        }
        Method m = Target.getClass().getMethod(method, classes);
        return m.invoke(Target, args);
    }
}
