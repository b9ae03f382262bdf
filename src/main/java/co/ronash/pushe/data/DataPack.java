/*
 * Map-backed JSON object with typed put and get helpers: serialize writes the map through
 * org.json, and fromJson rebuilds packs and lists from parsed org.json values by recursing into
 * every nested object and array.
 */
package co.ronash.pushe.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A JSON object of strings, numbers, packs and lists, in insertion order.
 */
public class DataPack extends LinkedHashMap<String, Object> {
    public void putString(String key, String value) {
        put(key, value);
    }

    public void putList(String key, DataList list) {
        put(key, list);
    }

    public DataList getList(String key, DataList defaultValue) {
        Object value = get(key);
        // Returns defaultValue both when the key is missing and when its value is not a DataList,
        // such as a string.
        return value instanceof DataList ? (DataList) value : defaultValue;
    }

    public DataList getDataList(String key) {
        // Unlike getList, this returns null when the key is absent and throws ClassCastException
        // for a value that is not a list.
        return (DataList) get(key);
    }

    public String serialize() {
        return new JSONObject(this).toString();
    }

    /** Turns parsed JSON back into packs and lists; other values stay as they are. */
    public static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            DataPack pack = new DataPack();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                pack.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return pack;
        }
        if (json instanceof JSONArray) {
            DataList list = new DataList();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        // Strings, numbers, booleans and JSONObject.NULL come back unchanged.
        return json;
    }
}
