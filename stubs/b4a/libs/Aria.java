// Stand-in for the helper library behind main.aria: the share-the-app chooser and the internet check.
package b4a.libs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class Aria {
    public Intent ShareApplication(String packageName, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://cafebazaar.ir/app/" + packageName);
        return Intent.createChooser(send, title);
    }

    public boolean TestInterntConnection() {
        NetworkInfo info = ((ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
