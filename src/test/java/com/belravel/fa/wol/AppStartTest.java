/*
 * Robolectric tests of the app's start-up path and of its HTTP layer. The first test checks that
 * the runtime application is WolvesApplication and that the package's launch intent names
 * NBAHomeActivity. It then checks that, once that activity is set up and the main looper drained,
 * its title bar is visible and YCUrlResolver turns feature links into intents. The second test
 * registers an /echo handler on StandInServer and makes a GET through ConnectionFactory. It then
 * stops the server and repeats the request to see how a connection nothing answers is reported.
 */
package com.belravel.fa.wol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.WolvesApplication;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopServer() {
        // Runs after both tests, including the first, which never starts the server, and after the
        // second, which has already stopped it at its end.
        StandInServer.stop();
    }

    @Test
    public void applicationStartsAndTheLauncherShowsItsTitleBar() {
        // Robolectric creates the application class named in the manifest, so this check confirms
        // the manifest's application entry.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WolvesApplication);
        // the fonts WolvesApplication sets before loading the configuration survive the loading
        assertEquals("fonts/FSAlbertPro.ttf", Config.FONT_PRIMARY_REGULAR);

        // The launch intent comes from the manifest's launcher entry, so the test follows the same
        // route a device would instead of naming the activity itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NBAHomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume; draining the main looper
        // afterwards runs anything posted during those callbacks before any view is read.
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // isShown is true only when this view and every ancestor are visible and attached to a
        // window.
        View titlebar = home.findViewById(R.id.yinz_menu_activity_titlebar);
        assertTrue(titlebar.isShown());
        assertEquals("wolves", ((TextView) home.findViewById(R.id.yinz_menu_activity_title)).getText().toString());
        // the launcher registered the integrations' links
        Intent scores = YCUrlResolver.get().intentForUrl("yc://feature/SCORES/?path=scores.xml&title=Scores", home,
                URLResolver.LaunchType.DO_NOT_LAUNCH);
        // DO_NOT_LAUNCH makes the resolver only build the intent, so its target and extras can be
        // inspected without starting a screen; the link's path query parameter ends up as the
        // LOADING_PATH extra.
        assertEquals(CardListActivity.class.getName(), scores.getComponent().getClassName());
        assertEquals("scores.xml", scores.getStringExtra(CardListActivity.LOADING_PATH));
        // Only checks that a KALTURA link resolves at all.
        assertNotNull(YCUrlResolver.get().intentForUrl("yc://feature/KALTURA/?id=1", home, URLResolver.LaunchType.DO_NOT_LAUNCH));
    }

    @Test
    public void everyRequestCarriesTheDefaultHeadersAndAFailureIsAnUnsuccessfulConnection() throws Exception {
        // Collects the Accept-Language header of each request the handler sees; the list is read
        // only after getConnection has returned with the reply.
        List<String> languages = new ArrayList<>();
        StandInServer.handle("/echo", exchange -> {
            languages.add(exchange.getRequestHeaders().getFirst("Accept-Language"));
            StandInServer.send(exchange, 200, "text/plain", "ok".getBytes("UTF-8"));
        });
        StandInServer.start(new File("."));
        Connection ok = ConnectionFactory.getConnection(StandInServer.baseUrl() + "echo", ConnectionFactory.RequestMethod.GET,
                null, null, null, true, true, false, false, 5000, 5000, false);
        assertTrue(ok.successfulResponse());
        assertEquals("ok", new String(ok.data, "UTF-8"));
        // The server saw the same Accept-Language value that ConnectionFactory.DEFAULT_HEADERS
        // holds, so the default headers reach a plain GET.
        assertEquals(ConnectionFactory.DEFAULT_HEADERS.get("Accept-Language"), languages.get(0));
        // Without this, a null on both sides would let the equality above pass with no header
        // sent.
        assertNotNull(languages.get(0));

        // The second request goes to the default port after the server has stopped, so nothing
        // answers there.
        StandInServer.stop();
        Connection down = ConnectionFactory.getConnection("http://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/echo",
                ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false, false, 2000, 2000, false);
        // A failed connection comes back as a Connection rather than an exception, with
        // successfulResponse false and an empty, non-null data array.
        assertFalse(down.successfulResponse());
        assertEquals(0, down.data.length);
    }
}
