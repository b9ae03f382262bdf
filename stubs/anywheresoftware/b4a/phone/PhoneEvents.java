// Stand-in for the Phone library's PhoneEvents: it keeps the event name; no phone event is listened to here.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }
}
