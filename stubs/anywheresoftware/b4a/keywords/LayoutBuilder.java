// Stand-in for B4A's LayoutBuilder. A layout file assets/<name>.bal is, in this stand-in, a plain JSON list of
// views: name, type (the wrapper class under anywheresoftware.b4a.objects), left, top, width, height (dip),
// and optional text, textSize, textColor, color, image (a file in assets), visible.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Scanner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
    private static double scaleRate;
    private static double scale = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's autoscale: 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1), on position, size and text. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor view : views.values()) {
            ViewWrapper<?> vw = view.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
            if (vw instanceof TextViewWrapper) {
                TextViewWrapper<?> text = (TextViewWrapper<?>) vw;
                text.setTextSize((float) (text.getTextSize() * scale));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String text;
        try (InputStream in = File.OpenInput(File.getDirAssets(), name + ".bal")) {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONArray list = new JSONArray(text);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            String viewName = item.getString("name").toLowerCase(BA.cul);
            ViewWrapper vw = (ViewWrapper) Class.forName("anywheresoftware.b4a.objects." + item.getString("type"))
                    .getDeclaredConstructor().newInstance();
            vw.Initialize(ba, viewName);
            View view = (View) vw.getObject();
            parent.addView(view, new AbsoluteLayout.LayoutParams(dip(item, "width"), dip(item, "height"),
                    dip(item, "left"), dip(item, "top")));
            if (view instanceof TextView) {
                ((TextView) view).setText(item.optString("text"));
                ((TextView) view).setTextSize((float) item.optDouble("textSize", 14));
                ((TextView) view).setTextColor(Color.parseColor(item.optString("textColor", "#FF000000")));
            }
            vw.setVisible(item.optBoolean("visible", true));
            if (item.has("color")) vw.setColor(Color.parseColor(item.getString("color")));
            if (item.has("image")) vw.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), item.getString("image")).getObject());
            views.put(viewName, new ViewWrapperAndAnchor(vw));
            bind(ba, viewName, view);
        }
        scale = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 430)) - 1);
        // Only LS_general runs here; B4A's LayoutBuilder also runs the designer script of the
        // matching layout variant.
        Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    private static int dip(JSONObject item, String key) {
        return Common.DipToCurrent(item.optInt(key));
    }

    /** The module's field _name, when it exists, is given the new view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String name, View view) throws IllegalAccessException {
        try {
            Field field = ba.activity.getClass().getField("_" + name);
            Object wrapper = field.get(Modifier.isStatic(field.getModifiers()) ? null : ba.activity);
            if (wrapper instanceof AbsObjectWrapper) ((AbsObjectWrapper) wrapper).setObject(view);
        } catch (NoSuchFieldException e) {
            // A view that the module does not declare is only laid out.
        }
    }
}
