/*
 * SQLite-backed queue of upstream items. The constructor opens or creates the database and its
 * entries table, the save overloads add rows, getAll reads every row back grouped by type, and
 * clear empties the table. Each row stores its type, a pack flag and its text. Packs are stored as
 * their JSON serialization and rebuilt with DataPack.fromJson on read, so the is_pack flag decides
 * how a row is parsed.
 */
package co.ronash.pushe.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DataPack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The upstream queue: one row per pack or string, by type. Saving a pack or a string adds its bytes to
 * "_$_sch_total_size"; saving a list does not.
 */
public class DbStorage {
    private final Context context;
    private final SQLiteDatabase db;

    public DbStorage(Context context) {
        this.context = context;
        db = context.openOrCreateDatabase("pushe.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS entries (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, is_pack INTEGER, data TEXT)");
    }

    private long insert(String type, Object item) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("is_pack", item instanceof DataPack ? 1 : 0);
        values.put("data", item instanceof DataPack ? ((DataPack) item).serialize() : (String) item);
        // Returns the new row id, or -1 if SQLiteDatabase.insert failed.
        return db.insert("entries", null, values);
    }

    private long addSize(long id, String data) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        // The byte count uses the default charset. For example, a stored total of 100 plus a
        // 20-byte pack gives 120.
        prefs.putInt("_$_sch_total_size", prefs.getInt("_$_sch_total_size", 0) + data.getBytes().length);
        return id;
    }

    public long save(DataPack pack, String type) {
        return addSize(insert(type, pack), pack.serialize());
    }

    public long save(String data, String type) {
        return addSize(insert(type, data), data);
    }

    public long save(DataList list, String type) {
        long id = -1;
        // Returns the id of the last inserted row, or -1 for an empty list.
        for (Object item : list) id = insert(type, item);
        return id;
    }

    public Map<String, DataList> getAll() {
        Map<String, DataList> entries = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("SELECT type, is_pack, data FROM entries ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Types keep first-seen order and rows keep id order. For example, rows (t1,
                // pack), (t2, "s"), (t1, "x") give {t1: [pack, "x"], t2: ["s"]}.
                if (!entries.containsKey(cursor.getString(0))) entries.put(cursor.getString(0), new DataList());
                entries.get(cursor.getString(0)).add(cursor.getInt(1) == 1
                        ? DataPack.fromJson(new JSONObject(cursor.getString(2))) : cursor.getString(2));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return entries;
    }

    public void clear() {
        db.delete("entries", null, null);
    }
}
