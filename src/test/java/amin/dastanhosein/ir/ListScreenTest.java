/*
 * Robolectric tests of the m10 screen's list, search, drawer menu, help tour, exit dialog and
 * scheduled install check. Each test runs on a fresh process launched with the rows "A" and "B".
 * Helpers read the app's next started intent, send keys and press exit-dialog buttons, idling the
 * main looper so posted work runs. The check_notification service is driven through the alarm that
 * the exit dialog schedules, and its stage is kept in check_notification.store under
 * "install-application".
 */
package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import ir.adad.client.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    m10 screen;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        // Clears earlier kill records so that wasKilled sees only this test's exit.
        ShadowProcess.clearKilledProcesses();
        screen = App.launch("A", "B");
    }

    Intent started() {
        // Returns the next activity start recorded for the application.
        return shadowOf(App.context()).getNextStartedActivity();
    }

    void key(int keyCode) {
        screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Gives work posted by the key 10 ms to run.
        App.idle(10);
    }

    boolean drawerOpen() {
        return screen.drawer.IsDrawerOpen2(Gravity.RIGHT);
    }

    @Test
    public void startListsTitlesCountsLaunchesAndHelpsTwice() throws Exception {
        // Rows appear in insertion order, and the search suggestions hold the same two titles.
        assertEquals(2, App.rows(screen._lvitems));
        assertEquals("B", App.row(screen._lvitems, 1));
        assertEquals(2, screen._autocomplete.getObject().getAdapter().getCount());
        // num20 counts launches, so the first launch stores "1"; "times" starts at "0".
        assertEquals("1", m10.preferences.GetString("num20"));
        assertEquals("0", m10.preferences.GetString("times"));
        assertTrue(screen.helpBuilder.dialog.isShowing());
        assertTrue(((View) screen.bannerPanel.getObject()).isShown());
        assertTrue(((android.view.ViewGroup) screen.bannerPanel.Get(0)).getChildAt(0) instanceof Banner);
        App.newProcess();
        // The help tip shows on the first two launches; the third, with num20 at "3", has no
        // dialog.
        assertTrue(App.launch().helpBuilder.dialog.isShowing());
        App.newProcess();
        m10 third = App.launch();
        assertEquals("3", m10.preferences.GetString("num20"));
        assertNull(third.helpBuilder.dialog);
        assertFalse(m10.helpActive);
    }

    @Test
    public void tapOnTitleOpensStoryWithOneBasedId() {
        ListView list = screen._lvitems.getObject();
        // Position 1 is "B", so the opened m20 gets that title and the one-based id 2.
        list.performItemClick(list, 1, 1);
        Intent intent = started();
        assertEquals(m20.class.getName(), intent.getComponent().getClassName());
        assertEquals("B", m20.pageTitle);
        assertEquals(2, m20.itemId);
    }

    @Test
    public void searchNarrowsTheListAndCancelRefillsIt() throws Exception {
        // The first cancel press shows the search box. The second hides it, clears its text and
        // restores both rows.
        screen._btncancel.getObject().performClick();
        assertTrue(screen._autocomplete.getVisible());
        ListView suggestions = new ListView(App.context());
        suggestions.setAdapter(screen._autocomplete.getObject().getAdapter());
        // The listener gets a ListView carrying the suggestions adapter as its parent, with
        // position 1 chosen.
        screen._autocomplete.getObject().getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        assertEquals(1, App.rows(screen._lvitems));
        assertEquals("B", App.row(screen._lvitems, 0));
        screen._btncancel.getObject().performClick();
        assertFalse(screen._autocomplete.getVisible());
        assertEquals("", screen._autocomplete.getText());
        assertEquals(2, App.rows(screen._lvitems));
    }

    @Test
    public void drawerOpensAndClosesFromIconMenuKeyAndBack() {
        screen._imgmenu.getObject().performClick();
        assertTrue(drawerOpen());
        // The banner panel is hidden while the drawer is open and shown again when it closes.
        assertFalse(screen.bannerPanel.getVisible());
        screen._imgmenu.getObject().performClick();
        assertFalse(drawerOpen());
        assertTrue(screen.bannerPanel.getVisible());
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(drawerOpen());
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(drawerOpen());
    }

    void menuEntry(View entry, String expectedClassOrUri) {
        screen.drawer.OpenDrawer2(Gravity.RIGHT);
        entry.performClick();
        assertFalse(drawerOpen());
        Intent intent = started();
        // Explicit intents are compared by target class, all others by their data URI.
        assertEquals(expectedClassOrUri, intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getData()));
    }

    @Test
    public void menuEntriesOpenTheirScreensAndStorePages() {
        menuEntry(screen._fav_lb.getObject(), mfavorite.class.getName());
        menuEntry(screen._setting_lb.getObject(), msetting.class.getName());
        // The exit entry opens m20 with a fixed page title.
        menuEntry(screen._exit_lb.getObject(), m20.class.getName());
        assertEquals("\u0645\u0646\u0627\u0628\u0639 \u0648 \u0645\u0622\u062e\u0630", m20.pageTitle);
        // The store pages are this app's own details, the developer's collection and the suggested
        // app's details.
        menuEntry(screen._star_lb.getObject(), "bazaar://details?id=amin.dastanhosein.ir");
        menuEntry(screen._other_lb.getObject(), "bazaar://collection?slug=by_author&aid=sampledeveloper");
        menuEntry(screen._gift.getObject(), "bazaar://details?id=ir.example.estekhareh");
        screen._star_app.getObject().performClick();
        // The rating button sends an ACTION_EDIT intent.
        assertEquals(Intent.ACTION_EDIT, started().getAction());
        screen.drawer.OpenDrawer2(Gravity.RIGHT);
        screen._share_lb.getObject().performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser whose wrapped text includes this app's package name.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("amin.dastanhosein.ir"));
    }

    @Test
    public void withoutBazaarTheAllMarketsPageOpens() {
        shadowOf(App.context()).checkActivities(true);
        shadowOf(App.context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ir.example.estekhareh")), new android.content.pm.ResolveInfo());
        screen._gift.getObject().performClick();
        assertEquals("market://details?id=ir.example.estekhareh", String.valueOf(started().getData()));
    }

    @Test
    public void helpTourGoesFromFirstToFilmToStarThenStops() throws Exception {
        // Each tip press moves the tour forward: first to "film", then to "star".
        App.clickTip(screen.helpBuilder.dialog);
        assertEquals("film", m10.helpStage);
        App.clickTip(screen.helpBuilder.dialog);
        assertEquals("star", m10.helpStage);
        android.app.Dialog last = screen.helpBuilder.dialog;
        // A help click at "star" keeps both the stage and the same dialog.
        m10._help_click();
        assertEquals("star", m10.helpStage);
        assertTrue(last == screen.helpBuilder.dialog);
    }

    int exitWith(int button) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The click is posted before idling so that it runs once the back key's dialog is up.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        App.idle(10);
        return button;
    }

    @Test
    public void exitYesSchedulesTheCheckAndEndsTheProcess() {
        // The negative button quits: the process is killed and an alarm is set for the install
        // check.
        exitWith(DialogResponse.NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        AlarmManager alarms = (AlarmManager) App.context().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void exitYesPastTheLastStageSchedulesNothing() {
        // With the stage already at "third", quitting sets no alarm.
        check_notification.store.SetString("install-application", "third");
        exitWith(DialogResponse.NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf((AlarmManager) App.context().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void exitOfferOpensTheSuggestedAppAndNoStays() {
        // Positive opens the suggested app's store page; cancel leaves both the process and the
        // screen running.
        exitWith(DialogResponse.POSITIVE);
        assertEquals("bazaar://details?id=ir.example.estekhareh", String.valueOf(started().getData()));
        exitWith(DialogResponse.CANCEL);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void scheduledCheckAdvancesItsStageAndNotifiesWhileTheAppIsMissing() {
        exitWith(DialogResponse.NEGATIVE);
        // The alarm's PendingIntent holds the intent that starts check_notification.
        Intent alarm = shadowOf(shadowOf((AlarmManager) App.context().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        NotificationManager notifications = (NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first run, with the suggested app not installed, moves the stage to "first" and
        // posts one notification that opens its store page.
        Robolectric.buildService(check_notification.class, alarm).create().startCommand(0, 1);
        assertEquals("first", check_notification.store.GetString("install-application"));
        assertEquals(1, shadowOf(notifications).size());
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("bazaar://details?id=ir.example.estekhareh", String.valueOf(open.getData()));
        PackageInfo suggested = new PackageInfo();
        suggested.packageName = "ir.example.estekhareh";
        // Once the suggested package is installed, two more runs reach "third" and post nothing.
        shadowOf(App.context().getPackageManager()).installPackage(suggested);
        notifications.cancelAll();
        Robolectric.buildService(check_notification.class, alarm).create().startCommand(0, 2);
        Robolectric.buildService(check_notification.class, alarm).create().startCommand(0, 3);
        assertEquals("third", check_notification.store.GetString("install-application"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void pauseCancelsToastsAndOnlyClosingRecyclesTheBackground() {
        // The latest toast after launch is cancelled by onPause.
        Toast toast = ShadowToast.getLatestToast();
        assertFalse(shadowOf(toast).isCancelled());
        screen.onPause();
        assertTrue(shadowOf(toast).isCancelled());
        // A plain pause keeps the background bitmap; a pause after finish recycles it.
        assertFalse(screen.backgroundBitmap.getObject().isRecycled());
        screen.onResume();
        screen.finish();
        screen.onPause();
        assertTrue(screen.backgroundBitmap.getObject().isRecycled());
    }
}
