/*
 * Application subclass hidden from B4A that initializes Adad in onCreate, which Android runs once
 * per process start.
 */
package ir.talsazo.libs.adad;

import android.app.Application;

import anywheresoftware.b4a.BA;

import ir.adad.client.Adad;

@BA.Hide
public class app extends Application {
 
    @Override
    public void onCreate() {
        super.onCreate();
        Adad.initialize(this);
    }
}
