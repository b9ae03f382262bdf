/*
 * Routes outgoing data by type: a type may be blocked, sent at once, or stored in the database to
 * be batched later. All three send overloads follow the same path: check whether the type is
 * allowed, then read the per-type immediate flag, then either wrap and send or save and possibly
 * flush. Wrapping goes from string to pack to list to converted pack. Stored entries are flushed
 * in batches cut at 3100 serialized bytes. getInstance hands out one shared instance and replaces
 * its Context on every call.
 */
package co.ronash.pushe.send;

import android.content.Context;

import co.ronash.pushe.storage.DbStorage;
import co.ronash.pushe.storage.PrefsStore;
import co.ronash.pushe.message.upstream.PackConverter;
import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DataPack;
import co.ronash.pushe.log.LogField;
import co.ronash.pushe.log.Logger;

import java.util.Map;

public class SendManager {
    /**
     * Shared instance, created lazily in getInstance.
     */
    private static SendManager instance;
    private Context context;

    public SendManager(Context context) {
        this.context = context;
    }

    public static SendManager getInstance(Context context) {
        if (SendManager.instance == null) {
            synchronized (SendManager.class) {
                if (SendManager.instance == null) {
                    SendManager.instance = new SendManager(context);
                }
            }
        }
        // The Context is swapped on every call, even when the instance already exists, so all
        // later database, preference and sender work uses the most recently passed Context.
        SendManager.instance.setContext(context);
        return SendManager.instance;
    }

    /**
     * Reads the stored running size rather than counting rows; at 3100 bytes or more it calls
     * flush(false), which sends the full batches and keeps the remainder stored.
     */
    private synchronized void flushIfFull() {
        PrefsStore prefsStore = PrefsStore.getInstance(this.context);
        long totalSize = prefsStore.getInt("_$_sch_total_size", 0);
        if (totalSize >= 3100) {
            flush(false);
        }
    }

    private void sendList(String type, DataList listPack) {
        // Starts from a converted empty pack and adds the list under the type key, so an immediate
        // send carries only this one type.
        DataPack convertedPack = new PackConverter().convert(new DataPack());
        convertedPack.putList(type, listPack);
        new UpstreamSender(getContext()).send(convertedPack);
    }

    private void sendPack(String type, DataPack pack) {
        DataList listPack = new DataList();
        listPack.addPack(pack);
        this.sendList(type, listPack);
    }

    /**
     * The string is wrapped as a pack whose key is the type itself, then as a one-item list, so
     * the sent payload names the type at two levels.
     */
    private void sendString(String type, String data) {
        DataPack pack = new DataPack();
        pack.putString(type, data);
        this.sendPack(type, pack);
    }

    /**
     * Only the nine listed types can ever be blocked; every other type always passes.
     */
    private boolean isSendAllowed(String type) {
        if ("t14".equals(type) || "t18".equals(type) || "t16".equals(type) || "t3".equals(type) || "t5".equals(type)
                || "t19".equals(type) || "t20".equals(type) || "t17".equals(type) || "t21".equals(type)) {
            PrefsStore prefsStore = PrefsStore.getInstance(this.getContext());
            long last_upstream_time = prefsStore.getLong("last_upstream_time", 0L);
            long now = System.currentTimeMillis();
            // 24 × 60 × 60 × 1000 = 86,400,000 ms. A stored time of zero allows the send; a time
            // stored 23 hours ago blocks these types, while one stored 25 hours ago does not.
            long num_days_in_millis = 24 * 60 * 60 * 1000;
            // another app sent these types within the last day, so this one skips them
            if (last_upstream_time != 0 && (now - last_upstream_time) <= num_days_in_millis) {
                Logger.warn("Can not save/send this message data because another pushe app is responsible for it.",
                        new LogField("Message Type", type));
                return false;
            }
        }
        return true;
    }

    /**
     * The save methods and flush are synchronized on this instance, so a save and a flush on it
     * cannot interleave; each save ends with the size check.
     */
    private synchronized void saveList(String type, DataList data) {
        new DbStorage(getContext()).save(data, type);
        Logger.debug("SendManager saved ListPack to DB", new LogField("Type", type, "listPack", data.serialize(), "size",
                String.valueOf(data.serialize().getBytes().length)));
        this.flushIfFull();
    }

    private synchronized void savePack(String type, DataPack data) {
        long entryId = new DbStorage(getContext()).save(data, type);
        if (entryId > 0) {
            Logger.debug("SendManager saved pack to DB",
                    new LogField("Type", type, "data", data.serialize(), "size",
                            String.valueOf(data.serialize().getBytes().length)));
        }
        this.flushIfFull();
    }

    private synchronized void saveString(String type, String data) {
        long entryId = new DbStorage(getContext()).save(data, type);
        if (entryId > 0) {
            Logger.debug("SendManager saved string to DB",
                    new LogField("Type", type, "data", data, "size", String.valueOf(data.getBytes().length)));
        }
        this.flushIfFull();
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A blocked type is dropped after the warning log. An allowed type goes out now or is stored,
     * depending on its flag, which defaults to false, meaning stored.
     */
    public void send(String type, DataList listPack) {
        if (this.isSendAllowed(type)) {
            if (this.isSendImmediate(type)) this.sendList(type, listPack);
            else this.saveList(type, listPack);
        }
    }

    public void send(String type, DataPack pack) {
        if (this.isSendAllowed(type)) {
            if (this.isSendImmediate(type)) this.sendPack(type, pack);
            else this.savePack(type, pack);
        }
    }

    public void send(String type, String data) {
        if (this.isSendAllowed(type)) {
            if (this.isSendImmediate(type)) this.sendString(type, data);
            else this.saveString(type, data);
        }
    }

    /**
     * The flag is kept in preferences under a key prefixed with $send_immediate_, so it persists
     * and isSendImmediate reads it on every send.
     */
    public void setSendImmediate(String messageType, boolean immediateSend) {
        PrefsStore.getInstance(this.getContext()).putBoolean("$send_immediate_" + messageType, immediateSend);
    }

    /**
     * Gathers every stored entry grouped by type and sends a converted pack each time the running
     * byte total reaches 3100, then clears storage. With ignoreConstraints the leftover is sent as
     * well; without it, the leftover is written back to the database to wait for more data.
     */
    public synchronized void flush(boolean ignoreConstraints) {
        DbStorage dbStorage = new DbStorage(getContext());
        Map<String, DataList> entries = dbStorage.getAll();

        long totalSize = 0;
        UpstreamSender upstreamSender = new UpstreamSender(getContext());
        DataPack pack = new DataPack();
        for (String type : entries.keySet()) {
            for (int i = 0; i < entries.get(type).size(); i++) {
                // One batch may hold several types, and each type's list is created on its first
                // use within the current batch.
                if (!pack.containsKey(type)) {
                    pack.put(type, new DataList());
                }
                // stored entries are either packs or plain strings
                try {
                    DataPack entry = entries.get(type).getPack(i);
                    pack.getDataList(type).addPack(entry);
                    totalSize = entry.serialize().getBytes().length + totalSize;
                } catch (ClassCastException e) {
                    String entry = entries.get(type).getString(i);
                    pack.getDataList(type).addString(entry);
                    totalSize = entry.getBytes().length + totalSize;
                }
                // For example, entries of 1200, 1200 and 1500 bytes give running totals of 1200,
                // 2400 and 3900, so all three go out together and the next entry starts a fresh
                // pack at 0.
                if (totalSize >= 3100) {
                    upstreamSender.send(new PackConverter().convert(pack));
                    pack = new DataPack();
                    totalSize = 0;
                }
            }
        }
        // Storage is cleared and the stored size reset before the remainder is handled, so the
        // remainder saved back below is the only stored data afterwards.
        dbStorage.clear();
        PrefsStore.getInstance(this.context).putInt("_$_sch_total_size", 0);
        // A remainder whose counted size is zero is not sent.
        if (ignoreConstraints && totalSize > 0) {
            upstreamSender.send(new PackConverter().convert(pack));
        }
        if (!ignoreConstraints) {
            for (String type : pack.keySet()) {
                dbStorage.save(pack.getDataList(type), type);
            }
        }
    }

    public boolean isSendImmediate(String messageType) {
        return PrefsStore.getInstance(this.getContext()).getBoolean("$send_immediate_" + messageType, false);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
