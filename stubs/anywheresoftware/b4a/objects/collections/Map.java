// Stand-in for B4A's Map collection.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }
}
