/*
 * Drives the screens reached from the list that App.launch("A", "B") opens with two rows. story()
 * clicks a row and returns the screen App.open gives back. back() checks that a back view finishes
 * its screen with the slide_in and slide_out transitions. Choices are checked through
 * msetting.preferences and the static fields m20.favorite and m10.directAdShown.
 */
package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    m10 list;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        list = App.launch("A", "B");
    }

    m20 story(int row) {
        ListView view = list._lvitems.getObject();
        // The row index is used as both position and id; row 1 is B.
        view.performItemClick(view, row, row);
        return (m20) App.open(list);
    }

    void back(Activity screen, android.view.View back) {
        back.performClick();
        assertTrue(screen.isFinishing());
        // Both the enter and the exit transition must be set when the screen finishes.
        assertEquals(R.anim.slide_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void storyShowsTheTextOfItsTitleAndShares() {
        m20 screen = story(1);
        assertEquals("B", screen._lbltitle.getText());
        assertEquals("text of B", screen.storyLabel.getText());
        // 18 is the default size: the value of rb2, which starts checked in the settings screen.
        assertEquals(18, screen.storyLabel.getTextSize(), 0.01);
        screen._btnsend.getObject().performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The started intent holds the share intent in EXTRA_INTENT. Its text is the title, a
        // blank line, then the story, so B gives "B\n\ntext of B".
        assertEquals("B\n\ntext of B", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        back(screen, screen._back.getObject());
    }

    @Test
    public void storyAndSettingsStillAnswerAfterTheyAreCoveredAndComeBack() {
        ListView view = list._lvitems.getObject();
        view.performItemClick(view, 0, 0);
        // Pause and resume come before any click, so the handlers are tested after the screen has
        // been covered and shown again.
        m20 screen = (m20) App.start(list).pause().resume().get();
        screen._imgfavorite.getObject().performClick();
        assertTrue(m20.favorite);
        back(screen, screen._back.getObject());
        list._setting_lb.getObject().performClick();
        msetting settings = (msetting) App.start(list).pause().resume().get();
        settings._rb1.getObject().performClick();
        assertEquals("14", msetting.preferences.GetString("fontsize"));
        back(settings, settings._back.getObject());
    }

    @Test
    public void aTitleWithoutRowShowsNoText() {
        list._exit_lb.getObject().performClick();
        // The exit entry opens a story screen with a fixed title, written here as Unicode escapes,
        // and no story text.
        m20 screen = (m20) App.open(list);
        assertEquals("\u0645\u0646\u0627\u0628\u0639 \u0648 \u0645\u0622\u062e\u0630", screen._lbltitle.getText());
        assertEquals("", screen.storyLabel.getText());
    }

    @Test
    public void favouriteToggledInTheStoryShowsInFavouritesAndLeavesIt() {
        m20 screen = story(0);
        screen._imgfavorite.getObject().performClick();
        assertTrue(m20.favorite);
        list._fav_lb.getObject().performClick();
        mfavorite favorites = (mfavorite) App.open(list);
        // The favourite marked on row A is the only row in the favourites list.
        assertEquals(1, App.rows(favorites._lvitems));
        ListView view = favorites._lvitems.getObject();
        view.performItemClick(view, 0, 0);
        m20 again = (m20) App.open(favorites);
        assertEquals("A", again._lbltitle.getText());
        assertTrue(m20.favorite);
        again._imgfavorite.getObject().performClick();
        // After the story is unmarked, a pause and resume of the favourites screen must leave its
        // list empty.
        favorites.onPause();
        favorites.onResume();
        App.idle(10);
        assertEquals(0, App.rows(favorites._lvitems));
        favorites._star_app.getObject().performClick();
        assertEquals(Intent.ACTION_EDIT, shadowOf(favorites).getNextStartedActivity().getAction());
        favorites._filmadplay.getObject().performClick();
        // This view starts the Tapsell video activity and sets m10.directAdShown.
        assertEquals(ir.tapsell.tapsellvideosdk.TapsellB4AInterface.class.getName(),
                shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m10.directAdShown);
        back(favorites, favorites._back.getObject());
    }

    @Test
    public void settingsReachTheStoryAndShowAgain() {
        list._setting_lb.getObject().performClick();
        msetting settings = (msetting) App.open(list);
        assertTrue(settings._rb2.getObject().isChecked());
        // Pairs each radio button with the size it must store and show on the sample label; rb3,
        // for example, stores "22" and the sample then reports a size of 22.
        for (Object[] size : new Object[][]{{settings._rb1, "14"}, {settings._rb2, "18"}, {settings._rb3, "22"}}) {
            ((anywheresoftware.b4a.objects.CompoundButtonWrapper<?>) size[0]).getObject().performClick();
            assertEquals(size[1], msetting.preferences.GetString("fontsize"));
            assertEquals(Float.parseFloat((String) size[1]), settings._lblsample.getTextSize(), 0.01);
        }
        // rb3 was clicked last, so rb1 and rb2 must both be unchecked.
        assertTrue(!settings._rb1.getObject().isChecked() && !settings._rb2.getObject().isChecked());
        settings._sp1.getObject().setSelection(1);
        // Idling lets the selection event run; item 1 stores the font Entezar and gives the sample
        // a non-default typeface.
        App.idle(10);
        assertEquals("Entezar", msetting.preferences.GetString("font"));
        assertNotEquals(Typeface.DEFAULT, settings._lblsample.getObject().getTypeface());
        settings._alive.getObject().performClick();
        settings._star_app.getObject().performClick();
        assertEquals(Intent.ACTION_EDIT, shadowOf(settings).getNextStartedActivity().getAction());
        back(settings, settings._back.getObject());
        list._setting_lb.getObject().performClick();
        msetting reopened = (msetting) App.open(list);
        // A reopened settings screen reads the size, the keep-screen-on choice and the font back
        // from preferences.
        assertTrue(reopened._rb3.getObject().isChecked() && reopened._alive.getObject().isChecked());
        assertEquals(1, reopened._sp1.getObject().getSelectedItemPosition());
        m20 screen = story(0);
        // The story screen takes size 22 and the chosen typeface. Because _alive was checked, its
        // window also carries FLAG_KEEP_SCREEN_ON.
        assertEquals(22, screen.storyLabel.getTextSize(), 0.01);
        assertEquals(settings._lblsample.getObject().getTypeface(), screen.storyLabel.getObject().getTypeface());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
