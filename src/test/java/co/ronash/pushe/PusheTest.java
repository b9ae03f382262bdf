/*
 * Checks the Pushe upstream path. SendManager either sends a message at once through
 * UpstreamSender, or queues it in DbStorage while PrefsStore holds the queued byte total under
 * _$_sch_total_size. UpstreamSender's sent list records each outgoing JSON string and is cleared
 * before every test. The tests cover when a queued batch leaves and what flush(false) and
 * flush(true) do with the rest. They also cover how a recent last_upstream_time in pushe_store
 * blocks t3, and test the send and webview actions and PackListParser.
 */
package co.ronash.pushe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

import co.ronash.pushe.action.factories.WebviewActionFactory;
import co.ronash.pushe.action.handlers.SendActionHandler;
import co.ronash.pushe.activities.WebviewActivity;
import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DataPack;
import co.ronash.pushe.message.downstream.MessageType;
import co.ronash.pushe.message.downstream.OpenAppMessageFactory;
import co.ronash.pushe.message.downstream.WebviewMessage;
import co.ronash.pushe.message.upstream.PackListParser;
import co.ronash.pushe.send.SendManager;
import co.ronash.pushe.send.UpstreamSender;
import co.ronash.pushe.storage.DbStorage;
import co.ronash.pushe.storage.PrefsStore;
import co.ronash.pushe.wrapper.PusheWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PusheTest {
    Application context;
    SendManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = SendManager.getInstance(context);
        UpstreamSender.sent.clear();
    }

    /** A pack whose serialized form is exactly the given number of bytes. */
    static DataPack pack(int bytes) {
        DataPack pack = new DataPack();
        // The serialized pack is {"d":"..."}, eight characters plus the value, so pack(2000) holds
        // 1992 x's. Below 8 bytes, repeat gets a negative count and throws.
        pack.putString("d", "x".repeat(bytes - 8));
        return pack;
    }

    int storedSize() {
        return PrefsStore.getInstance(context).getInt("_$_sch_total_size", 0);
    }

    void lastUpstream(long time) {
        // Mode 0 is MODE_PRIVATE; commit writes at once, so the next send already sees the time.
        context.getSharedPreferences("pushe_store", 0).edit().putLong("last_upstream_time", time).commit();
    }

    @Test
    public void immediateTypesGoUpAtOnceAndTheOthersWaitForFullBatches() {
        manager.setSendImmediate("t3", true);
        assertTrue(manager.isSendImmediate("t3"));
        manager.send("t3", "s");
        // An immediate type goes up alone, with its value wrapped in a list under its type.
        assertEquals("{\"t3\":[{\"t3\":\"s\"}]}", UpstreamSender.sent.get(0));
        manager.send("t1", pack(2000));
        manager.send("t1", pack(1099));
        // 2000 + 1099 = 3099 bytes of t1 stay queued, and nothing more is sent.
        assertEquals(3099, storedSize());
        assertEquals(1, UpstreamSender.sent.size());
        // One more small item sends the whole t1 batch, ending with "x", and clears both the byte
        // total and the database.
        manager.send("t1", "x");
        assertEquals(2, UpstreamSender.sent.size());
        assertTrue(UpstreamSender.sent.get(1).endsWith(",\"x\"]}"));
        assertEquals(0, storedSize());
        assertTrue(new DbStorage(context).getAll().isEmpty());
    }

    @Test
    public void flushKeepsTheRestBackOrSendsItWhenAskedTo() {
        DataList list = new DataList();
        list.addPack(pack(2000));
        list.addPack(pack(1500));
        list.addPack(pack(200));
        // A list of 2000 + 1500 + 200 bytes sent as one t1 item leaves the stored total at 0.
        manager.send("t1", list);
        assertEquals(0, storedSize());
        manager.send("t1", "tail");
        // flush(false) sends one upstream and puts two t1 entries back in the database.
        manager.flush(false);
        assertEquals(1, UpstreamSender.sent.size());
        assertEquals(2, new DbStorage(context).getAll().get("t1").size());
        assertEquals(0, storedSize());
        // flush(true) sends the rest, ending with "tail", and empties the database.
        manager.flush(true);
        assertEquals(2, UpstreamSender.sent.size());
        assertTrue(UpstreamSender.sent.get(1).endsWith(",\"tail\"]}"));
        assertTrue(new DbStorage(context).getAll().isEmpty());
    }

    @Test
    public void listedTypesAreDroppedWithinADayOfAnotherAppsUpstream() {
        manager.setSendImmediate("t3", true);
        // A day is 86,400,000 ms. A last upstream one minute inside the past day, or one minute
        // ahead, blocks t3 and logs a message naming another pushe app.
        long day = 24 * 60 * 60 * 1000L;
        lastUpstream(System.currentTimeMillis() - day + 60000);
        manager.send("t3", "s");
        lastUpstream(System.currentTimeMillis() + 60000);
        manager.send("t3", "s");
        assertTrue(UpstreamSender.sent.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Pushe").get(0).msg.contains("another pushe app"));
        // A type that is not sent immediately is still queued while t3 is blocked.
        manager.send("t1", pack(100));
        assertEquals(100, storedSize());
        // One minute past a full day, t3 goes up again.
        lastUpstream(System.currentTimeMillis() - day - 60000);
        manager.send("t3", "s");
        assertEquals(1, UpstreamSender.sent.size());
    }

    @Test
    public void sendActionSendsTheDeviceInfo() {
        // An open-app message parsed from an empty pack is enough. The action then sends a JSON
        // array that starts with brand and holds this package name.
        new SendActionHandler(context).handle(new OpenAppMessageFactory().parse(new DataPack()));
        assertTrue(UpstreamSender.sent.get(0).startsWith("[{\"brand\""));
        assertTrue(UpstreamSender.sent.get(0).contains("\"package\":\"amin.dastanhosein.ir\""));
    }

    Intent webview(WebviewMessage message) {
        new WebviewActionFactory().create(context).handle(message);
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void webviewMessageOpensItsPageWhileItsConditionsHold() {
        // A null fourth argument and a true fifth open the page, tagged with the message id and
        // the SHOW_WEBVIEW action.
        Intent intent = webview(new WebviewMessage(MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION, "https://example.org/", "m1", null, true));
        assertEquals("m1", intent.getStringExtra("webview_original_msgId"));
        assertEquals("co.ronash.pushe.SHOW_WEBVIEW", intent.getAction());
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The page's WebView is the first child of the activity content, and its last loaded URL
        // must be the message URL.
        assertEquals("https://example.org/", shadowOf((WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))
                .getLastLoadedUrl());
    }

    @Test
    public void webviewMessageOpensNothingOtherwise() {
        // No page opens for OPEN_APP, for "wifi" as the fourth argument, for false as the fifth,
        // or after notificationOff.
        assertNull(webview(new WebviewMessage(MessageType.OPEN_APP, "https://example.org/", "m1", null, null)));
        assertEquals(MessageType.OPEN_APP, new OpenAppMessageFactory().parse(new DataPack()).getType());
        assertNull(webview(new WebviewMessage(MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION, "u", "m1", "wifi", null)));
        assertNull(webview(new WebviewMessage(MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION, "u", "m1", null, false)));
        // Built with no processBA, this BA also sets the static applicationContext and
        // packageName.
        new PusheWrapper().notificationOff(new BA(context, null, null, "amin.dastanhosein.ir", "test"));
        assertNull(webview(new WebviewMessage(MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION, "u", "m1", null, null)));
    }

    @Test
    public void packListParserTakesTheT16Packs() {
        DataPack message = new DataPack();
        // Without a t16 list, the parsed pack list is empty.
        assertTrue(((co.ronash.pushe.message.upstream.PackList) new PackListParser().parse(message)).packs.isEmpty());
        DataList list = new DataList();
        list.addPack(pack(10));
        list.addPack(pack(20));
        message.putList("t16", list);
        assertEquals(2, ((co.ronash.pushe.message.upstream.PackList) new PackListParser().parse(message)).packs.size());
        // parseList keeps the order, so the second pack of the list is the second parsed pack.
        assertEquals(list.get(1), new PackListParser().parseList(list).packs.get(1));
    }
}
