/*
 * Robolectric tests of the points that video ads add on the m10 screen. setUp starts a fresh
 * simulated process with one row, and watch carries one ad round trip from the helper activity
 * through DirectAdMiddleActivity and back. Tests make offers through SuggestionService.offerAd and
 * read points from m10.preferences "times". They check that reaching 300 hides the banner, sets
 * Pushe's notif_off and outlives a new process, while ads that are missing, offline or backed out
 * add nothing.
 */
package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import co.ronash.pushe.storage.PrefsStore;

import ir.adad.client.Adad;
import ir.tapsell.tapsellvideosdk.DirectAdMiddleActivity;
import ir.tapsell.tapsellvideosdk.services.SuggestionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdPointsTest {
    /**
     * The m10 activity opened by App.launch with the single row "A".
     */
    m10 list;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        list = App.launch("A");
    }

    /** The ad screens started by a click run to their end; then the list screen resumes. */
    ActivityController<DirectAdMiddleActivity> watch(m10 from, boolean returnFromVideo) {
        // Lets the click's posted work run before the helper activity is looked up.
        App.idle(10);
        Activity tapsell = App.open(from);
        Intent adIntent = shadowOf(tapsell).getNextStartedActivityForResult().intent;
        // Also takes the next entry off the plain started-activity queue, so later checks of that
        // queue begin after this start.
        shadowOf(tapsell).getNextStartedActivity();
        assertEquals(3, adIntent.getIntExtra("type", 0));
        ActivityController<DirectAdMiddleActivity> ad = Robolectric.buildActivity(DirectAdMiddleActivity.class, adIntent).setup();
        // Pausing and then resuming the ad acts as playback leaving it and coming back.
        if (returnFromVideo) ad.pause().resume();
        // Hands the ad's result code and intent back to the helper, which must then finish.
        shadowOf(tapsell).receiveResult(adIntent, shadowOf(ad.get()).getResultCode(), shadowOf(ad.get()).getResultIntent());
        assertTrue(tapsell.isFinishing());
        // m10 is paused and resumed as when the helper closes, then gets 10 ms to react.
        from.onPause();
        from.onResume();
        App.idle(10);
        return ad;
    }

    @Test
    public void twoCompletedAdsReachThreeHundredAndRemoveTheBannerForGood() throws Exception {
        // The points flow needs the Adad library's app class as the Application and an initialized
        // Adad.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ir.talsazo.libs.adad.app && Adad.initialized);
        // After an offerAd(150), the finished ad adds 150 to "times".
        SuggestionService.getInstance().offerAd(150);
        list._filmadplay.getObject().performClick();
        assertTrue(m10.directAdShown);
        watch(list, true);
        assertEquals("150", m10.preferences.GetString("times"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains("150"));
        assertTrue(list.bannerPanel.getVisible());
        SuggestionService.getInstance().offerAd(150);
        // Confirming the alert starts a second ad, taking "times" from 150 to 300.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        watch(list, true);
        assertEquals("300", m10.preferences.GetString("times"));
        // At 300, removeadds is stored, the banner is hidden, Adad banners are disabled and
        // Pushe's notif_off is set.
        assertTrue(m10.preferences.GetBoolean("removeadds"));
        assertFalse(list.bannerPanel.getVisible());
        assertFalse(Adad.bannersEnabled);
        assertTrue(PrefsStore.getInstance(list).getBoolean("notif_off", false));
        // Opening and closing the drawer, which otherwise toggles the banner, must not bring it
        // back.
        list._imgmenu.getObject().performClick();
        list._imgmenu.getObject().performClick();
        assertFalse(list.bannerPanel.getVisible());
        assertFalse(((ViewGroup) list.bannerPanel.Get(0)).getChildAt(0).isShown());
        // The ad-free state must survive a new process: the drawer still works, and a third ad
        // adds up to 450 with the banner still not shown.
        App.newProcess();
        list = App.launch();
        list._imgmenu.getObject().performClick();
        assertTrue(list.drawer.IsDrawerOpen2(Gravity.RIGHT));
        list._imgmenu.getObject().performClick();
        assertFalse(list.drawer.IsDrawerOpen2(Gravity.RIGHT));
        SuggestionService.getInstance().offerAd(150);
        list._filmadplay.getObject().performClick();
        watch(list, true);
        assertEquals("450", m10.preferences.GetString("times"));
        assertFalse(((View) list.bannerPanel.getObject()).isShown());
    }

    @Test
    public void adsThatGiveNoPointsLeaveThePointsAlone() throws Exception {
        // With no offer made, the ad answers not available but connected.
        list._filmadplay.getObject().performClick();
        DirectAdMiddleActivity noAd = watch(list, false).get();
        assertFalse(shadowOf(noAd).getResultIntent().getBooleanExtra("TAPSELL_DIRECT_AVAILABLE_RESPONSE", true));
        assertTrue(shadowOf(noAd).getResultIntent().getBooleanExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", false));
        // The retry runs with no active network, so the next ad reports not connected and "times"
        // stays "0".
        m10._again_alert_dialog_onclick();
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DirectAdMiddleActivity failed = watch(list, false).get();
        assertFalse(shadowOf(failed).getResultIntent().getBooleanExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", true));
        assertEquals("0", m10.preferences.GetString("times"));
    }

    @Test
    public void backOnTheAdAndAnUnfinishedAdGiveNothing() throws Exception {
        SuggestionService.getInstance().offerAd(150);
        // The about entry also reaches the ad through a helper activity.
        list._about_lb.getObject().performClick();
        ActivityController<? extends Activity> helper = App.start(list);
        Intent adIntent = shadowOf(helper.get()).getNextStartedActivity();
        // Recreating the helper, as on a configuration change, must not start the ad a second
        // time.
        Activity tapsell = helper.recreate().get();
        assertNull(shadowOf(tapsell).getNextStartedActivity());
        DirectAdMiddleActivity ad = Robolectric.buildActivity(DirectAdMiddleActivity.class, adIntent).setup().get();
        // Backing out of the ad answers an award of 0, so "times" stays "0" and directAdShown
        // stays false.
        ad.onBackPressed();
        assertEquals(0, shadowOf(ad).getResultIntent().getIntExtra("TAPSELL_DIRECT_AWARD_RESPONSE", -1));
        shadowOf(tapsell).receiveResult(adIntent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        assertTrue(tapsell.isFinishing());
        list.onPause();
        list.onResume();
        App.idle(10);
        assertEquals("0", m10.preferences.GetString("times"));
        assertFalse(m10.directAdShown);
    }
}
