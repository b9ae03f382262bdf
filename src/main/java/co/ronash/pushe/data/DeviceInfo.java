package co.ronash.pushe.data;

import android.content.Context;
import android.os.Build;

/**
 * What the device reports upstream: one pack of its make, model, Android version and this app's package.
 */
public class DeviceInfo {
    public DataList collect(Context context) {
        DataPack pack = new DataPack();
        pack.putString("brand", Build.BRAND);
        pack.putString("model", Build.MODEL);
        pack.putString("os_version", Build.VERSION.RELEASE);
        pack.put("sdk", Build.VERSION.SDK_INT);
        pack.putString("package", context.getPackageName());
        DataList list = new DataList();
        list.addPack(pack);
        return list;
    }
}
