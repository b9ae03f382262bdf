/*
 * Lays out the settings-screen views as fractions of width and height after scaling all of them at
 * rate 0.3. Most views get independent fractional bounds. Some views copy another view's bounds:
 * rb2 and rb3 take rb1's horizontal extent, and alivew takes alive's vertical extent. Those reads
 * must come after the lines that set the source view, or they pick up only the scaled values.
 * scale is not read.
 */
package amin.dastanhosein.ir.designerscripts;

public class LS_fsetting{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// lblfonttype and sp1 share the 0.37–0.92 column and stack: the label ends at 0.32 of the height,
// where sp1 begins.
views.get("lblfonttype").vw.setLeft((int)((0.37*width)));
views.get("lblfonttype").vw.setWidth((int)((0.92*width)-(0.37*width)));
views.get("lblfonttype").vw.setTop((int)((0.27*height)));
views.get("lblfonttype").vw.setHeight((int)((0.32*height)-(0.27*height)));
views.get("sp1").vw.setLeft((int)((0.37*width)));
views.get("sp1").vw.setWidth((int)((0.92*width)-(0.37*width)));
views.get("sp1").vw.setTop((int)((0.32*height)));
views.get("sp1").vw.setHeight((int)((0.4*height)-(0.32*height)));
views.get("lblfontsize").vw.setLeft((int)((0.37*width)));
views.get("lblfontsize").vw.setWidth((int)((0.92*width)-(0.37*width)));
views.get("lblfontsize").vw.setTop((int)((0.43*height)));
views.get("lblfontsize").vw.setHeight((int)((0.49*height)-(0.43*height)));
// rb1 anchors the radio group; its left and width must be set here before rb2 and rb3 read them.
views.get("rb1").vw.setLeft((int)((0.65*width)));
views.get("rb1").vw.setWidth((int)((0.9*width)-(0.65*width)));
views.get("rb1").vw.setTop((int)((0.5*height)));
views.get("rb1").vw.setHeight((int)((0.55*height)-(0.5*height)));
// The width expression is rb1's right edge minus rb1's left, which reduces to rb1's width. With
// width 1000, rb1 has left 650 and width (int)(900 - 650) = 250, so rb2 also gets left 650 and
// width 250.
views.get("rb2").vw.setLeft(views.get("rb1").vw.getLeft());
views.get("rb2").vw.setWidth(views.get("rb1").vw.getLeft() + views.get("rb1").vw.getWidth() - views.get("rb1").vw.getLeft());
// The radio views stack in 5% bands of the height: rb1 0.5–0.55, rb2 0.55–0.6, rb3 0.6–0.65.
views.get("rb2").vw.setTop((int)((0.55*height)));
views.get("rb2").vw.setHeight((int)((0.6*height)-(0.55*height)));
views.get("rb3").vw.setLeft(views.get("rb1").vw.getLeft());
views.get("rb3").vw.setWidth(views.get("rb1").vw.getLeft() + views.get("rb1").vw.getWidth() - views.get("rb1").vw.getLeft());
views.get("rb3").vw.setTop((int)((0.6*height)));
views.get("rb3").vw.setHeight((int)((0.65*height)-(0.6*height)));
views.get("lblsample").vw.setLeft((int)((0.3*width)));
views.get("lblsample").vw.setWidth((int)((0.7*width)-(0.3*width)));
views.get("lblsample").vw.setTop((int)((0.78*height)));
views.get("lblsample").vw.setHeight((int)((0.91*height)-(0.78*height)));
views.get("back").vw.setLeft((int)((0.0*width)));
views.get("back").vw.setWidth((int)((0.09*width)-(0.0*width)));
views.get("back").vw.setTop((int)((0.005*height)));
views.get("back").vw.setHeight((int)((0.055*height)-(0.005*height)));
views.get("copyright").vw.setLeft((int)((0.4*width)));
views.get("copyright").vw.setWidth((int)((0.6*width)-(0.4*width)));
views.get("copyright").vw.setTop((int)((0.978*height)));
views.get("copyright").vw.setHeight((int)((1.0*height)-(0.978*height)));
views.get("star_app").vw.setLeft((int)((0.88*width)));
views.get("star_app").vw.setWidth((int)((0.9815*width)-(0.88*width)));
views.get("star_app").vw.setTop((int)((0.002*height)));
views.get("star_app").vw.setHeight((int)((0.061*height)-(0.002*height)));
views.get("alive").vw.setLeft((int)((0.68*width)));
views.get("alive").vw.setWidth((int)((0.92*width)-(0.68*width)));
views.get("alive").vw.setTop((int)((0.66*height)));
views.get("alive").vw.setHeight((int)((0.74*height)-(0.66*height)));
// alivew copies alive's top and height (bottom minus top), so both sit on the same row. It then
// gets its own span of 0.45–0.6 of the width, to the left of alive's 0.68–0.92.
views.get("alivew").vw.setTop(views.get("alive").vw.getTop());
views.get("alivew").vw.setHeight(views.get("alive").vw.getTop() + views.get("alive").vw.getHeight() - views.get("alive").vw.getTop());
views.get("alivew").vw.setLeft((int)((0.45*width)));
views.get("alivew").vw.setWidth((int)((0.6*width)-(0.45*width)));

}
}
