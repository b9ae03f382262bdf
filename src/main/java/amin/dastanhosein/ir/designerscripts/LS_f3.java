/*
 * Places six named views of a detail screen as fractions of width and height after scaling all
 * views at rate 0.3. As in the other layouts, each size is the end fraction minus the start
 * fraction, and scale is unused.
 */
package amin.dastanhosein.ir.designerscripts;

public class LS_f3{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btnsend").vw.setLeft((int)((0.86*width)));
views.get("btnsend").vw.setWidth((int)((0.99*width)-(0.86*width)));
views.get("btnsend").vw.setTop((int)((0.0*height)));
// A top fraction of 0.0 pins btnsend to the top edge; with height 800 its height is (int)64.8 =
// 64.
views.get("btnsend").vw.setHeight((int)((0.081*height)-(0.0*height)));
views.get("imgfavorite").vw.setLeft((int)((0.762*width)));
views.get("imgfavorite").vw.setWidth((int)((0.86*width)-(0.762*width)));
views.get("imgfavorite").vw.setTop((int)((0.01*height)));
views.get("imgfavorite").vw.setHeight((int)((0.067*height)-(0.01*height)));
// lbltitle ends at 0.27 of the height, exactly where sv1 starts, so the two stack with no gap;
// moving one bound without the other opens a gap or an overlap.
views.get("lbltitle").vw.setLeft((int)((0.04*width)));
views.get("lbltitle").vw.setWidth((int)((0.96*width)-(0.04*width)));
views.get("lbltitle").vw.setTop((int)((0.22*height)));
views.get("lbltitle").vw.setHeight((int)((0.27*height)-(0.22*height)));
views.get("sv1").vw.setLeft((int)((0.05*width)));
views.get("sv1").vw.setWidth((int)((0.95*width)-(0.05*width)));
views.get("sv1").vw.setTop((int)((0.27*height)));
views.get("sv1").vw.setHeight((int)((0.9*height)-(0.27*height)));
views.get("back").vw.setLeft((int)((0.0*width)));
views.get("back").vw.setWidth((int)((0.09*width)-(0.0*width)));
views.get("back").vw.setTop((int)((0.005*height)));
views.get("back").vw.setHeight((int)((0.055*height)-(0.005*height)));
views.get("copyright").vw.setLeft((int)((0.4*width)));
views.get("copyright").vw.setWidth((int)((0.6*width)-(0.4*width)));
views.get("copyright").vw.setTop((int)((0.978*height)));
views.get("copyright").vw.setHeight((int)((1.0*height)-(0.978*height)));

}
}
