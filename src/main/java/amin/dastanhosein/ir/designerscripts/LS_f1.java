/*
 * Sizes and places six named views of one screen after scaling every view at rate 0.3. Each view's
 * left and top are a fraction of the width or height. Its width and height are the difference
 * between its right or bottom fraction and that start. The scale parameter is not read. A key
 * missing from views makes get return null and the call throw a NullPointerException.
 */
package amin.dastanhosein.ir.designerscripts;

public class LS_f1{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll runs first, so the fixed fractions set below replace whatever left, top, width and
// height it gave these views.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With width 1000, left is (int)110.0 = 110 and width is (int)(850 - 110) = 740, so the right edge
// lands at 850; the cast truncates only after the subtraction.
views.get("autocomplete").vw.setLeft((int)((0.11*width)));
views.get("autocomplete").vw.setWidth((int)((0.85*width)-(0.11*width)));
views.get("autocomplete").vw.setTop((int)((0.93*height)));
views.get("autocomplete").vw.setHeight((int)((0.99*height)-(0.93*height)));
views.get("btncancel").vw.setLeft((int)((0.88*width)));
views.get("btncancel").vw.setWidth((int)((0.95*width)-(0.88*width)));
views.get("btncancel").vw.setTop((int)((0.94*height)));
views.get("btncancel").vw.setHeight((int)((0.98*height)-(0.94*height)));
views.get("lvitems").vw.setLeft((int)((0.14*width)));
views.get("lvitems").vw.setWidth((int)((0.87*width)-(0.14*width)));
views.get("lvitems").vw.setTop((int)((0.375*height)));
views.get("lvitems").vw.setHeight((int)((0.89*height)-(0.375*height)));
views.get("imgmenu").vw.setLeft((int)((0.885*width)));
views.get("imgmenu").vw.setWidth((int)((0.99*width)-(0.885*width)));
views.get("imgmenu").vw.setTop((int)((0.0*height)));
views.get("imgmenu").vw.setHeight((int)((0.07*height)-(0.0*height)));
views.get("filmadplay").vw.setLeft((int)((0.005*width)));
views.get("filmadplay").vw.setWidth((int)((0.105*width)-(0.005*width)));
views.get("filmadplay").vw.setTop((int)((0.002*height)));
views.get("filmadplay").vw.setHeight((int)((0.06*height)-(0.002*height)));
views.get("star_app").vw.setLeft((int)((0.11*width)));
views.get("star_app").vw.setWidth((int)((0.2115*width)-(0.11*width)));
views.get("star_app").vw.setTop((int)((0.002*height)));
views.get("star_app").vw.setHeight((int)((0.061*height)-(0.002*height)));

}
}
