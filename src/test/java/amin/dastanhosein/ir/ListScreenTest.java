package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    @Before
    public void setUp() throws Exception {
        App.newProcess();
    }

    @Test
    public void startShowsTitles() throws Exception {
        m10 screen = App.launch("A", "B");
        assertEquals(2, screen._lvitems.getSize());
        assertEquals("A", screen._lvitems.GetItem(0));
        assertEquals("1", m10.preferences.GetString("num20"));
        assertTrue(m10.helpActive);
    }
}
