// Stand-in for Pushe's upstream channel (the push server): what it is given is serialized, logged and kept in
// UpstreamSender.sent, where a run can read it.
package co.ronash.pushe.send;

import android.content.Context;
import android.util.Log;

import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DataPack;
import co.ronash.pushe.message.upstream.PackList;

import java.util.ArrayList;
import java.util.List;

public class UpstreamSender {
    public static final List<String> sent = new ArrayList<>();

    public UpstreamSender(Context context) {
    }

    public void send(DataPack pack) {
        keep(pack.serialize());
    }

    public void send(PackList packList) {
        DataList list = new DataList();
        list.addAll(packList.packs);
        keep(list.serialize());
    }

    private static void keep(String text) {
        Log.i("Pushe", "upstream: " + text);
        sent.add(text);
    }
}
