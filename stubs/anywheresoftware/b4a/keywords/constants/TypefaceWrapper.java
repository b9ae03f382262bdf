// Stand-in for B4A's Typeface keyword.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

/**
 * Lacks B4A Typeface's DEFAULT_BOLD and MONOSPACE.
 */
public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT;

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}
