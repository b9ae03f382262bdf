/*
 * Only scales every view of its layout at rate 0.3; no view is placed explicitly, and width,
 * height and scale go unused.
 */
package amin.dastanhosein.ir.designerscripts;

public class LS_fmain{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
