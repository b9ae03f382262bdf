/*
 * Runs a push message end to end. push() sends a com.google.android.c2dm.intent.RECEIVE broadcast
 * to the app's own package and runs the service that the broadcast started (pushejsonservice). It
 * then polls until an activity starts or the get_push preference reads error. A local HttpServer
 * returns search.png for any path ending in .png and 404 for anything else, counting every request
 * in requests. json() points icon_link and banner_link at that server.
 */
package amin.dastanhosein.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/** A push as a broadcast, with its images served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    HttpServer server;
    /**
     * Atomic because the handler runs on the server's own thread while the test thread reads the
     * count.
     */
    final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        App.launch();
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/search.png"));
        // Port 0 lets the system pick a free port, which json() reads back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 tells HttpServer the 404 has no body; a 200 declares exactly
            // png.length bytes before writing them.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The values are pasted in unescaped, so they must hold no quotes or backslashes. For example,
     * json("Hi", "missing") gives a banner_link ending in /missing, which the server answers with
     * 404.
     */
    String json(String message, String banner) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return "{\"message\": \"" + message + "\", \"title\": \"News\", \"icon_link\": \"" + base + "icon.png\", \"banner_link\": \""
                + base + banner + "\", \"intent\": \"bazaar://details?id=ir.example.app\", \"market\": \"com.farsitel.bazaar\"}";
    }

    /** Sends the broadcast, runs the service it starts, and waits for its downloads. */
    Intent push(String json) throws InterruptedException {
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(App.context().getPackageName());
        if (json != null) broadcast.putExtra("json", json);
        App.context().sendBroadcast(broadcast);
        App.idle(10);
        // Robolectric only records a service start and does not run the service, so it is built
        // and started here by hand.
        Robolectric.buildService(pushejsonservice.class, shadowOf(App.context()).getNextStartedService()).create().startCommand(0, 1);
        // Runs at most 200 rounds of a 10 ms sleep plus idling. peek leaves the activity queued,
        // so the return below takes it, or gives null when none started.
        for (int i = 0; i < 200 && shadowOf(App.context()).peekNextStartedActivity() == null
                && !m10.preferences.GetString("get_push").equals("error"); i++) {
            Thread.sleep(10);
            App.idle(10);
        }
        return shadowOf(App.context()).getNextStartedActivity();
    }

    @Test
    public void aPushShowsItsMessageAndBannerOnce() throws Exception {
        Intent shown = push(json("Hello", "banner.png"));
        assertEquals(pushactivity.class.getName(), shown.getComponent().getClassName());
        // One request for icon.png and one for banner.png.
        assertEquals(2, requests.get());
        pushactivity screen = (pushactivity) Robolectric.buildActivity(pushactivity.class, shown).setup().get();
        App.idle(50);
        assertEquals("News", screen.title.getText());
        assertEquals("Hello", screen.message.getText());
        assertNotNull(screen.icon.getObject().getBackground());
        assertNotNull(screen.banner.getObject().getBackground());
        screen.banner.getObject().performClick();
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals("bazaar://details?id=ir.example.app", String.valueOf(market.getData()));
        assertEquals("com.farsitel.bazaar", market.getPackage());
        // A repeated push shows nothing and fetches no image again, so the count stays at 2.
        assertNull(push(json("Hello", "banner.png")));
        assertEquals(2, requests.get());
    }

    @Test
    public void aFailedDownloadStoresErrorAndAPushWithoutJsonDoesNothing() throws Exception {
        assertNull(push(null));
        assertEquals("", m10.preferences.GetString("get_push"));
        assertEquals(0, requests.get());
        assertNull(push(json("Hi", "missing")));
        assertEquals("error", m10.preferences.GetString("get_push"));
    }
}
