/*
 * Robolectric tests for the web screens: each builds WebActivity, YouTubeWebActivity or
 * ThirdPartyIdWebActivity from an Intent, then inspects the WebView through its shadow, which
 * records what the screen asked it to load. Where a page's content matters, fetch replays the last
 * loaded URL and its extra headers over real HTTP against StandInServer, and the @After method
 * stops that server after every test. Link routing is tested by calling the installed
 * WebViewClient's shouldOverrideUrlLoading directly and then reading the next Intent the activity
 * started from its shadow. The third-party tests register record as a server handler, so the
 * query, header and cookie of each request land in the shared static map seen.
 */
package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.belravel.fa.wol.R;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpExchange;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LinksWebTest {

    /**
     * Gives each test a fresh directory, removed afterwards, which serves as the server's document
     * root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric's application, used to build Intents and to reach the package manager and shared
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // Runs after every test, including the many that never start the server.
        StandInServer.stop();
    }

    /** Plays the web engine's part: requests what the web view was told to load, with its headers. */
    static String fetch(String url, Map<String, String> headers) throws Exception {
        // openConnection does not send anything yet; the request goes out at getResponseCode, so
        // the headers set below are still included.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A null map means no extra headers, so the request goes out with the defaults only.
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        // For a status of 400 or more, getInputStream throws, so the error body is read instead.
        // This way, for example, a 404 page's text still comes back as a string.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies every byte before decoding, so a multi-byte UTF-8 character is never split
            // across reads.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Test
    public void webActivityLoadsAServedPage() throws Exception {
        // Writes help.html into the temporary folder and then serves that folder; baseUrl ends
        // with a slash, so the file name is appended directly.
        File site = tmp.newFolder();
        Files.write(new File(site, "help.html").toPath(),
                "<html><head><title>Help page</title></head><body>Forgot your password?</body></html>".getBytes(StandardCharsets.UTF_8));
        StandInServer.start(site, 0);
        String url = StandInServer.baseUrl() + "help.html";

        // The extras are keyed by literal strings here, so a change to the activity's key values
        // breaks this test.
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("Web activity extra url", url)
                .putExtra("Web activity extra title", "Help");
        // setup() drives the activity through create, start and resume, and the URL load happens
        // during that.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.web_activity_web);
        // The shadow keeps the last URL passed to loadUrl, so this checks what the screen asked
        // for, not what was rendered.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof WebActivity.YinzWebViewClient);
        assertEquals("Help", screen.getTitle().toString());
        // Fetching with the same extra headers the screen supplied confirms that the requested
        // page really serves the expected body.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders())
                .contains("Forgot your password?"));

        // links and cards pass the page as the menu screen's url param
        screen = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("YinzMenuActivity url param", url)).setup().get();
        // The same load must also happen when the URL arrives under the menu screen's key instead
        // of the web activity's key.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_activity_web)).getLastLoadedUrl());

        // without a page there is nothing to show
        screen = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        // isFinishing is true only if the activity called finish() during setup.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void youTubeScreenEmbedsItsVideo() {
        // The only extra passed is the video id; the screen builds the page itself.
        Intent intent = new Intent(app, YouTubeWebActivity.class).putExtra(YouTubeWebActivity.EXTRA_ID, "dQw4w9WgXcQ");
        YouTubeWebActivity screen = Robolectric.buildActivity(YouTubeWebActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.rtmp_activity_web);
        // getLastLoadData holds the HTML handed to loadData, because this screen loads generated
        // markup rather than a URL.
        String page = shadowOf(web).getLastLoadData().data;
        // Passing page as the message makes a failure print the whole generated HTML.
        assertTrue(page, page.contains("<embed src=\"http://www.youtube.com/v/dQw4w9WgXcQ?"));
        assertTrue(page.contains("<param name=\"movie\" value=\"http://www.youtube.com/v/dQw4w9WgXcQ?"));
    }

    /**
     * No server runs for the loopback URLs used with this helper; the tests that use it only
     * inspect intents and loads, never fetch.
     */
    private WebActivity openPage(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when none was started,
     * so each call sees only what was started since the previous call; the null checks below
     * depend on this.
     */
    private static Intent started(WebActivity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void clientRoutesWhatAPageLinksTo() {
        WebActivity screen = openPage("http://127.0.0.1/page.html");
        WebView web = screen.findViewById(R.id.web_activity_web);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The url query value arrives percent-encoded and must reach EXTRA_URL decoded; returning
        // true means the WebView does not load the link itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "yc://feature/WEB/?url=http%3A%2F%2F127.0.0.1%2Fother.html&title=Other"));
        Intent i = started(screen);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1/other.html", i.getStringExtra(WebActivity.EXTRA_URL));

        // A tel link becomes a dial intent with its data unchanged, so nothing is called without
        // the user's action.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+441234567"));
        i = started(screen);
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:+441234567", i.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:tickets@club.example"));
        i = started(screen);
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto:tickets@club.example", i.getDataString());

        // a document goes to the DOC_VIEWER feature, which opens the device's viewer
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/files/guide.pdf"));
        // A document link reaches the viewer as a plain ACTION_VIEW of the same address.
        i = started(screen);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://127.0.0.1/files/guide.pdf", i.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(web, "sms://+441234567?body=Hi"));
        i = started(screen);
        assertEquals("smsto:+441234567", i.getDataString());
        assertEquals("body=Hi", i.getStringExtra("sms_body"));

        assertTrue(client.shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=com.example.app"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", started(screen).getDataString());

        // an intent: link of another app goes to that app's store page
        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        // The package named in the intent: fragment becomes the id parameter of a store page.
        // Without a package, as in the next link, a store page is still opened.
        Uri store = started(screen).getData();
        assertEquals("play.google.com", store.getHost());
        assertEquals("com.example.scanner", store.getQueryParameter("id"));
        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;end"));
        assertEquals("play.google.com", started(screen).getData().getHost());
        // Google services' links start their app, but a page can't pick the activity
        assertTrue(client.shouldOverrideUrlLoading(web,
                "intent://pay/#Intent;scheme=https;package=com.google.android.gms;component=com.google.android.gms/.Settings;end"));
        // The package is kept so the link reaches that app, but getComponent is null, so the
        // component named in the link is dropped.
        i = started(screen);
        assertEquals("com.google.android.gms", i.getPackage());
        assertNull(i.getComponent());

        // app schemes open only when an app handles them
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=Hi"));
        // With no app to handle the scheme, the link is still consumed (true) but nothing is
        // started.
        assertNull(started(screen));
        // The filter needs CATEGORY_DEFAULT because implicit startActivity intents carry that
        // category, and without it the registered activity would not match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("whatsapp");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, filter);
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=Hi"));
        assertEquals("whatsapp://send?text=Hi", started(screen).getDataString());

        // target=_blank pages open in the browser; other pages stay in the web view
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/out.html?target=_blank"));
        i = started(screen);
        assertEquals("http://127.0.0.1/out.html?target=_blank", i.getDataString());
        // The browser intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // false lets the WebView load an ordinary page in place, so no intent is expected.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/next.html"));
        assertNull(started(screen));
    }

    @Test
    public void jsAlertShowsTheLinksTitleAndMessage() {
        WebActivity screen = openPage("http://127.0.0.1/page.html");
        WebView web = screen.findViewById(R.id.web_activity_web);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The title and message come from the query, with %20 decoded to spaces, and js_callback
        // names the script to run once the user confirms.
        assertTrue(client.shouldOverrideUrlLoading(web,
                "yc://action/JS_ALERT?title=Saved&message=Your%20seat%20is%20booked&js_callback=seatSaved()"));
        // Robolectric keeps the most recently shown AlertDialog, so this finds the one the client
        // just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(dialog).getTitle().toString());
        assertEquals("Your seat is booked", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the load is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is run by loading it as a javascript: URL in the same WebView.
        assertEquals("javascript:seatSaved()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thirdPartyPageOpensAYcLinkInsteadOfLoadingIt() {
        // The third-party screen must route yc links the same way the plain web screen does.
        ThirdPartyIdWebActivity screen = Robolectric.buildActivity(ThirdPartyIdWebActivity.class, new Intent(app,
                ThirdPartyIdWebActivity.class).putExtra(WebActivity.EXTRA_URL, "http://127.0.0.1/partner.html")).setup().get();
        WebView web = screen.findViewById(R.id.web_activity_web);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yc://feature/WEB/?url=http%3A%2F%2F127.0.0.1%2Fother.html"));
        Intent i = started(screen);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1/other.html", i.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void additionalParametersMayBeNumbersOrFlags() {
        WebActivity screen = openPage("http://127.0.0.1/page.html");
        WebView web = screen.findViewById(R.id.web_activity_web);
        ((com.belravel.nba.mobile.accounts.YinzWebViewClient) shadowOf(web).getWebViewClient()).prepareWebViewForThirdPartyPassingAndLoad(
                "http://127.0.0.1/partner.html", com.belravel.nba.mobile.accounts.YinzWebViewClient.ThirdPartyIdType.GENERATEDID,
                com.belravel.nba.mobile.accounts.YinzWebViewClient.ThirdPartyPassingMethod.PARAM, "fan", null, "",
                "{\"season\":2024,\"kids\":true}");
        // The JSON object in the last argument is expected to become query parameters, with the
        // number 2024 as "2024" and the boolean true as "true".
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("2024", loaded.getQueryParameter("season"));
        assertEquals("true", loaded.getQueryParameter("kids"));
    }

    /** What the stand-in server's third-party page was sent last. */
    private static final Map<String, String> seen = new ConcurrentHashMap<>();

    /**
     * Runs on the server's thread, which is why seen is a ConcurrentHashMap.
     */
    private static void record(HttpExchange exchange) throws java.io.IOException {
        // Clearing first keeps a value from an earlier request from passing a later check; each
        // missing value is stored as "" so it can be compared directly.
        seen.clear();
        // getRawQuery keeps any percent-encoding exactly as sent.
        String query = exchange.getRequestURI().getRawQuery();
        seen.put("query", query == null ? "" : query);
        String header = exchange.getRequestHeaders().getFirst("X-Fan-Id");
        seen.put("header", header == null ? "" : header);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        seen.put("cookie", cookie == null ? "" : cookie);
        // A 200 answer lets fetch read the body through the normal input stream.
        StandInServer.send(exchange, 200, "text/html", "<html>partner</html>".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens the third-party screen in GENERATEDID mode with the given passing method and X-Fan-Id
     * as the name. It replays the load so record sees the request, then returns the id saved in
     * shared preferences under the page URL, or null when none was saved.
     */
    private String openThirdParty(String url, String method) throws Exception {
        Intent intent = new Intent(app, ThirdPartyIdWebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(ThirdPartyIdWebActivity.THIRD_PARTY_ID_TYPE, "GENERATEDID")
                .putExtra(ThirdPartyIdWebActivity.THIRD_PARTY_PASSING_METHOD, method)
                .putExtra(ThirdPartyIdWebActivity.THIRD_PARTY_HEADER_STRING, "X-Fan-Id");
        ThirdPartyIdWebActivity screen = Robolectric.buildActivity(ThirdPartyIdWebActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_activity_web);
        fetch(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders());
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences("third party id web activity preferences file", 0).getString(url, null);
    }

    @Test
    public void thirdPartyPageGetsTheIdByEachPassingMethod() throws Exception {
        StandInServer.start(tmp.newFolder(), 0);
        // Requests under /partner go to record, so the page URL below is captured.
        StandInServer.handle("/partner", LinksWebTest::record);
        String url = StandInServer.baseUrl() + "partner/page";

        String id = openThirdParty(url, "HEADER");
        assertEquals(36, id.length());
        // In HEADER mode the id travels in the header whose name was passed as
        // THIRD_PARTY_HEADER_STRING.
        assertEquals(id, seen.get("header"));

        // the id made for a page is kept for it
        assertEquals(id, openThirdParty(url, "PARAM"));
        // In PARAM mode the same name becomes the query key, giving "X-Fan-Id=" followed by the
        // id.
        assertEquals("X-Fan-Id=" + id, seen.get("query"));

        assertEquals(id, openThirdParty(url, "COOKIE"));
        assertEquals("X-Fan-Id=" + id, seen.get("cookie"));
        // In COOKIE mode no header is sent, which shows that record cleared the value left by the
        // HEADER run.
        assertEquals("", seen.get("header"));
    }
}
