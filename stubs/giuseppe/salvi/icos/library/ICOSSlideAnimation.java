// Stand-in for the ICOSSlideAnimation library: the program only creates it.
package giuseppe.salvi.icos.library;

public class ICOSSlideAnimation {
}
