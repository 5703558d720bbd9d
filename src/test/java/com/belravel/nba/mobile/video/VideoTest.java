package com.belravel.nba.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.application.FragmentActivity;
import com.belravel.nba.mobile.video.kaltura.KalturaAnalyticsmanager;
import com.belravel.nba.mobileapp.R;
import com.kaltura.playersdk.KPPlayerConfig;
import com.kaltura.playersdk.PlayerViewController;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import verticalVideo.VerticalVideoPageModel;
import verticalVideo.pageTypes.ExoVideoPageFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() throws IOException {
        StandInServer.start(tmp.getRoot());
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** A silent PCM WAV file (8 kHz, 8 bit, mono) of the given length, at path under the server's folder. */
    static void wav(File folder, String path, int seconds) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        int data = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(data);
        for (int i = 0; i < data; i++) {
            b.put((byte) 0x80);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void play(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static String testEntryFile() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        return "kaltura/" + c.getString(R.string.kaltura_partner_id) + "/" + c.getString(R.string.kaltura_test_entry_id);
    }

    @Test
    public void kalturaTestScreenPlaysTheTestEntryAndResumesWhereItWasClosed() throws Exception {
        wav(tmp.getRoot(), testEntryFile(), 20);
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        PlayerViewController player = first.get().findViewById(R.id.player);
        idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());
        assertEquals(20000, player.getMediaControl().getDuration());
        play(Duration.ofSeconds(5));
        first.pause().stop().destroy();

        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        PlayerViewController again = second.get().findViewById(R.id.player);
        idleUntil(() -> again.getMediaControl() != null && again.getMediaControl().isPlaying());
        int resumedAt = again.getMediaControl().getCurrentPosition();
        assertTrue("resumed at " + resumedAt, resumedAt >= 5000 && resumedAt < 6000);
    }

    @Test
    public void verticalVideoPagePlaysItsContentInExoPlayer() throws Exception {
        wav(tmp.getRoot(), "vertical/page1.wav", 4);
        VerticalVideoPageModel page = new VerticalVideoPageModel(StandInServer.baseUrl() + "vertical/page1.wav");
        ExoVideoPageFragment fragment = new ExoVideoPageFragment(page, new MutableLiveData<>(0), url -> null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        idleUntil(() -> Boolean.TRUE.equals(fragment.isPlaying().getValue()));
        assertEquals(Integer.valueOf(4000), page.getDurationMilis().getValue());
        Player player = ((PlayerView) fragment.getContainer().getChildAt(0)).getPlayer();
        assertTrue(player.getPlayWhenReady());

        fragment.stopPlayback();
        assertFalse(player.getPlayWhenReady());
    }

    /** The VOD actions reported for this minor resource, in order. */
    static List<String> vodActions(String minor) {
        List<String> types = new ArrayList<>();
        for (AnalyticsAction a : AnalyticsManager.getActions()) {
            if (minor.equals(a.minor)) {
                types.add(a.type);
            }
        }
        return types;
    }

    /** A stand-in Kaltura player on a served 20 s entry, reporting to a KalturaAnalyticsmanager as the player fragment wires it. */
    private PlayerViewController analyticsPlayer(String entry, boolean autoPlay) throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        wav(tmp.getRoot(), "kaltura/" + c.getString(R.string.kaltura_partner_id) + "/" + entry, 20);
        PlayerViewController player = new PlayerViewController(c);
        KalturaAnalyticsmanager analytics = new KalturaAnalyticsmanager(player, "VOD", entry);
        player.setOnKPStateChangedEventListener((p, state) -> analytics.playStateChangedEvent(state));
        player.setOnKPPlayheadUpdateEventListener((p, ms) -> analytics.playHeadUpdated(ms));
        player.initWithConfiguration(new KPPlayerConfig(c.getString(R.string.kaltura_server_url), "1",
                c.getString(R.string.kaltura_partner_id)).setEntryId(entry).setAutoPlay(autoPlay));
        idleUntil(() -> player.getMediaControl().getDuration() > 0);
        return player;
    }

    @Test
    public void kalturaAnalyticsReportEachQuarterOnceAsPlaybackCrossesIt() throws Exception {
        PlayerViewController player = analyticsPlayer("quarters", true);
        play(Duration.ofSeconds(21));
        assertFalse(player.getMediaControl().isPlaying());
        assertEquals(List.of("VOD_BEGIN", "VOD_25", "VOD_50", "VOD_75", "VOD_100"), vodActions("quarters"));
    }

    @Test
    public void kalturaAnalyticsThresholdsAreStrictAndAReplayReportsAgain() throws Exception {
        PlayerViewController player = analyticsPlayer("thresholds", false);
        // exactly a quarter is still the beginning band; just past it is VOD_25
        player.getMediaControl().seek(5.0);
        player.getMediaControl().start();
        player.getMediaControl().seek(5.2);
        play(Duration.ofMillis(250));
        assertEquals(List.of("VOD_BEGIN", "VOD_25"), vodActions("thresholds"));
        // a jump from the 25 band to the 75 band reports only VOD_75
        player.getMediaControl().seek(16.0);
        play(Duration.ofSeconds(5));
        assertEquals(List.of("VOD_BEGIN", "VOD_25", "VOD_75", "VOD_100"), vodActions("thresholds"));
        // after completion the same item reports from the beginning again
        player.getMediaControl().start();
        play(Duration.ofMillis(250));
        assertEquals(List.of("VOD_BEGIN", "VOD_25", "VOD_75", "VOD_100", "VOD_BEGIN"), vodActions("thresholds"));
    }
}
