package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: the app from its launcher activity to the list screen, with the rows given in -Drows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        App.newProcess();
        String rows = System.getProperty("rows", "");
        String[] titles = rows.isEmpty() ? new String[0] : rows.split(";");
        m10 screen = App.launch(titles);
        System.out.println("List screen shows " + App.rows(screen._lvitems) + " titles:");
        for (int i = 0; i < App.rows(screen._lvitems); i++) System.out.println("  " + App.row(screen._lvitems, i));
        assertEquals(titles.length, App.rows(screen._lvitems));
    }
}
