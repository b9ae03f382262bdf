/*
 * Lays out five named views of a list screen as fractions of width and height after scaling every
 * view at rate 0.3. scale is not read, and any missing key throws when its view is dereferenced.
 */
package amin.dastanhosein.ir.designerscripts;

public class LS_favorite{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// lvitems spans 4%–96% of the width and 23%–90% of the height; with width 500 its left is 20 and
// its width is (int)(480 - 20) = 460.
views.get("lvitems").vw.setLeft((int)((0.04*width)));
views.get("lvitems").vw.setWidth((int)((0.96*width)-(0.04*width)));
views.get("lvitems").vw.setTop((int)((0.23*height)));
views.get("lvitems").vw.setHeight((int)((0.9*height)-(0.23*height)));
views.get("back").vw.setLeft((int)((0.0*width)));
views.get("back").vw.setWidth((int)((0.09*width)-(0.0*width)));
views.get("back").vw.setTop((int)((0.005*height)));
views.get("back").vw.setHeight((int)((0.055*height)-(0.005*height)));
views.get("copyright").vw.setLeft((int)((0.4*width)));
views.get("copyright").vw.setWidth((int)((0.6*width)-(0.4*width)));
views.get("copyright").vw.setTop((int)((0.978*height)));
views.get("copyright").vw.setHeight((int)((1.0*height)-(0.978*height)));
// filmadplay ends at 0.87 and star_app starts at 0.88, which leaves a 1% gap between them in the
// top-right strip.
views.get("filmadplay").vw.setLeft((int)((0.77*width)));
views.get("filmadplay").vw.setWidth((int)((0.87*width)-(0.77*width)));
views.get("filmadplay").vw.setTop((int)((0.002*height)));
views.get("filmadplay").vw.setHeight((int)((0.06*height)-(0.002*height)));
views.get("star_app").vw.setLeft((int)((0.88*width)));
views.get("star_app").vw.setWidth((int)((0.9815*width)-(0.88*width)));
views.get("star_app").vw.setTop((int)((0.002*height)));
views.get("star_app").vw.setHeight((int)((0.061*height)-(0.002*height)));

}
}
