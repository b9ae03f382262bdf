package co.ronash.pushe.data;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A JSON list whose items are packs or strings. getPack on a string item throws ClassCastException.
 */
public class DataList extends ArrayList<Object> {
    public void addPack(DataPack pack) {
        add(pack);
    }

    public void addString(String value) {
        add(value);
    }

    public DataPack getPack(int index) {
        return (DataPack) get(index);
    }

    public String getString(int index) {
        return (String) get(index);
    }

    public String serialize() {
        return new JSONArray(this).toString();
    }
}
