/*
 * Lays out the menu screen's views as fractions of the screen size. It scales all views first,
 * then places a full-screen panel and a header image over the top 29% of the height. Below the
 * image it stacks a column of label rows, each inset 5% from both sides, and puts a final item a
 * little below the last row. Each later row reads the position and size of the row set just before
 * it, so the placement has to run from top to bottom.
 */
package amin.dastanhosein.ir.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the scale rate before scaling every view in the map; the absolute placements below then
// replace the scaled bounds of each view they name.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// row height of the menu entries: 8.1% of the screen height
String _gap = "";
// Kept as text and parsed back with Double.parseDouble at each use; for a height of 1000 the gap
// is 81.
_gap = BA.NumberToString((0.081*height));
views.get("panelmenu").vw.setLeft((int)((0.0)*width));
views.get("panelmenu").vw.setWidth((int)((1.0)*width - ((0.0)*width)));
views.get("panelmenu").vw.setTop((int)((0.0)*height));
views.get("panelmenu").vw.setHeight((int)((1.0)*height - ((0.0)*height)));
views.get("imageviewp").vw.setLeft((int)((0.0)*width));
views.get("imageviewp").vw.setWidth((int)((1.0)*width - ((0.0)*width)));
views.get("imageviewp").vw.setTop((int)((0)));
views.get("imageviewp").vw.setHeight((int)(((0.29)*height) - (0.0)));
// about_lb spans x from 5% to 95% and y from 29% to 39.1%; on a 1000×1000 screen that gives left
// 50, width 900, top 290 and height 101, with fractions truncated by the int casts.
views.get("about_lb").vw.setLeft((int)((0.05)*width));
views.get("about_lb").vw.setWidth((int)((0.95)*width - ((0.05)*width)));
views.get("about_lb").vw.setTop((int)((0.29)*height));
views.get("about_lb").vw.setHeight((int)(((0.391)*height) - ((0.29)*height)));
// fav_lb copies about_lb's horizontal span, starts at about_lb's bottom and is exactly one gap
// tall; in the example it runs from 391 to 472.
views.get("fav_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("fav_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("fav_lb").vw.setTop((int)((views.get("about_lb").vw.getTop()+views.get("about_lb").vw.getHeight())));
views.get("fav_lb").vw.setHeight((int)((views.get("about_lb").vw.getTop()+views.get("about_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("about_lb").vw.getTop()+views.get("about_lb").vw.getHeight())));
// Each further row repeats this pattern from the row above, so in the example other_lb starts at
// 472, share_lb at 553, star_lb at 634, setting_lb at 715 and exit_lb at 796, ending at 877.
views.get("other_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("other_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("other_lb").vw.setTop((int)((views.get("fav_lb").vw.getTop()+views.get("fav_lb").vw.getHeight())));
views.get("other_lb").vw.setHeight((int)((views.get("fav_lb").vw.getTop()+views.get("fav_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("fav_lb").vw.getTop()+views.get("fav_lb").vw.getHeight())));
views.get("share_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("share_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("share_lb").vw.setTop((int)((views.get("other_lb").vw.getTop()+views.get("other_lb").vw.getHeight())));
views.get("share_lb").vw.setHeight((int)((views.get("other_lb").vw.getTop()+views.get("other_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("other_lb").vw.getTop()+views.get("other_lb").vw.getHeight())));
views.get("star_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("star_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("star_lb").vw.setTop((int)((views.get("share_lb").vw.getTop()+views.get("share_lb").vw.getHeight())));
views.get("star_lb").vw.setHeight((int)((views.get("share_lb").vw.getTop()+views.get("share_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("share_lb").vw.getTop()+views.get("share_lb").vw.getHeight())));
views.get("setting_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("setting_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("setting_lb").vw.setTop((int)((views.get("star_lb").vw.getTop()+views.get("star_lb").vw.getHeight())));
views.get("setting_lb").vw.setHeight((int)((views.get("star_lb").vw.getTop()+views.get("star_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("star_lb").vw.getTop()+views.get("star_lb").vw.getHeight())));
views.get("exit_lb").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("exit_lb").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
views.get("exit_lb").vw.setTop((int)((views.get("setting_lb").vw.getTop()+views.get("setting_lb").vw.getHeight())));
views.get("exit_lb").vw.setHeight((int)((views.get("setting_lb").vw.getTop()+views.get("setting_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("setting_lb").vw.getTop()+views.get("setting_lb").vw.getHeight())));
views.get("gift").vw.setLeft((int)(views.get("about_lb").vw.getLeft()));
views.get("gift").vw.setWidth((int)((views.get("about_lb").vw.getLeft()+views.get("about_lb").vw.getWidth()) - (views.get("about_lb").vw.getLeft())));
// gift sits 0.8% of the height below exit_lb, and its height is the gap minus that offset, so its
// bottom lines up with a full gap row; in the example the top is 885, the height 73 and the bottom
// 958.
views.get("gift").vw.setTop((int)((views.get("exit_lb").vw.getTop()+views.get("exit_lb").vw.getHeight()+(0.008)*height)));
views.get("gift").vw.setHeight((int)((views.get("exit_lb").vw.getTop()+views.get("exit_lb").vw.getHeight()+Double.parseDouble(_gap)) - (views.get("exit_lb").vw.getTop()+views.get("exit_lb").vw.getHeight()+(0.008)*height)));
}
}
