// Stand-in for the Phone library's PhoneEvents: the program has no phone event subs, so nothing is listened to.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
    public void Initialize(BA ba, String eventName) {
    }
}
