package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.belravel.fa.wol.R;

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

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Plays the web engine's part: requests what the web view was told to load, with its headers. */
    static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Test
    public void webActivityLoadsAServedPage() throws Exception {
        File site = tmp.newFolder();
        Files.write(new File(site, "help.html").toPath(),
                "<html><head><title>Help page</title></head><body>Forgot your password?</body></html>".getBytes(StandardCharsets.UTF_8));
        StandInServer.start(site, 0);
        String url = StandInServer.baseUrl() + "help.html";

        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("Web activity extra url", url)
                .putExtra("Web activity extra title", "Help");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.web_activity_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof WebActivity.YinzWebViewClient);
        assertEquals("Help", screen.getTitle().toString());
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders())
                .contains("Forgot your password?"));

        // links and cards pass the page as the menu screen's url param
        screen = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("YinzMenuActivity url param", url)).setup().get();
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_activity_web)).getLastLoadedUrl());

        // without a page there is nothing to show
        screen = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void youTubeScreenEmbedsItsVideo() {
        Intent intent = new Intent(app, YouTubeWebActivity.class).putExtra(YouTubeWebActivity.EXTRA_ID, "dQw4w9WgXcQ");
        YouTubeWebActivity screen = Robolectric.buildActivity(YouTubeWebActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.rtmp_activity_web);
        String page = shadowOf(web).getLastLoadData().data;
        assertTrue(page, page.contains("<embed src=\"http://www.youtube.com/v/dQw4w9WgXcQ?"));
        assertTrue(page.contains("<param name=\"movie\" value=\"http://www.youtube.com/v/dQw4w9WgXcQ?"));
    }
}
