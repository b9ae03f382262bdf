// Stand-in for B4A's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Lacks B4A's GetExtra and HasExtra.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public String getAction() {
        return getObject().getAction();
    }
}
