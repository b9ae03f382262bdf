// Stand-in for B4A's Colors keyword.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/**
 * No Red, Green or Blue here, unlike B4A's Colors.
 */
public class Colors {
    public static final int Black = Color.BLACK, White = Color.WHITE, Gray = Color.GRAY, Yellow = Color.YELLOW,
            Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
