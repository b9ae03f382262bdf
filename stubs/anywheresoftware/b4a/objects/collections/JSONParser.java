// Stand-in for B4A's JSONParser: the top-level JSON object as a Map.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        JSONObject json = new JSONObject(text);
        Map map = new Map();
        map.Initialize();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Nested objects and arrays stay org.json values, unlike B4A's Map and List.
            map.Put(key, json.get(key));
        }
        return map;
    }
}
