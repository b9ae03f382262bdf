// Stand-in for the store-pages library behind main.markets: Bazaar's own intents, and market://details?id= for
// every installed market. A missing store makes startActivity throw, as on a device.
package b4a.libs;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Markets {
    private static void open(String action, String uri, String store) {
        Intent intent = new Intent(action, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (store != null) intent.setPackage(store);
        BA.applicationContext.startActivity(intent);
    }

    public void Cafebazaar_SafheBarname(String packageName) {
        open(Intent.ACTION_VIEW, "bazaar://details?id=" + packageName, "com.farsitel.bazaar");
    }

    public void Cafebazaar_SafheNazar(String packageName) {
        open(Intent.ACTION_EDIT, "bazaar://details?id=" + packageName, "com.farsitel.bazaar");
    }

    public void Cafebazaar_SafheToseDahande(String developerId) {
        open(Intent.ACTION_VIEW, "bazaar://collection?slug=by_author&aid=" + developerId, "com.farsitel.bazaar");
    }

    public void AllMarkets_SafheBarname(String packageName) {
        open(Intent.ACTION_VIEW, "market://details?id=" + packageName, null);
    }
}
