/*
 * Robolectric tests of the app's video players: Kaltura PlayerViewController screens, the
 * ExoPlayer vertical-video page and ImaVideoView_amg. They also cover Kaltura playback analytics
 * and video-token handling for exclusive items. Before each test StandInServer starts on a fresh
 * temporary folder, and tests write silent WAV files at the paths the players request. Time is
 * driven by idling the main looper through idleUntil and play. Resume positions are checked in
 * default shared preferences under title plus id. Token tests sign in through AccountStandIn and
 * BelravelAccountManager and swap the server's /accounts/videotoken handler. The public static
 * helpers can be called from other test classes.
 */
package com.belravel.nba.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.AccountsTest;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.application.FragmentActivity;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.AmgInlineVideoPlayer;
import com.belravel.nba.mobile.kaltura.KalturaActivity;
import com.belravel.nba.mobile.kaltura.WolvesSubscriptionCheckActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoView_amg;
import com.belravel.nba.mobile.video.kaltura.KalturaAnalyticsmanager;
import com.belravel.nba.mobileapp.R;
import com.kaltura.playersdk.KPPlayerConfig;
import com.squareup.picasso.Picasso;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPlayerState;
import com.streamamg.amg_playkit.models.AMGPlayerState;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import verticalVideo.VerticalVideoPageModel;
import verticalVideo.pageTypes.ExoVideoPageFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Each test gets a new empty folder, deleted afterwards, so files written in one test are not
     * served in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() throws IOException {
        // The server must be running before any player or account call in the test reaches it.
        StandInServer.start(tmp.getRoot());
        usePicasso();
    }

    /** Picasso's own content provider does not run under Robolectric. */
    public static void usePicasso() {
        // setSingletonInstance throws IllegalStateException once a singleton exists; the first
        // test in the run sets it, and later calls land in the catch.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
    }

    @After
    public void stopServer() {
        // Stops the server after every test so the next test's server can serve a new folder.
        StandInServer.stop();
    }

    /** A silent PCM WAV file (8 kHz, 8 bit, mono) of the given length, at path under the server's folder. */
    public static void wav(File folder, String path, int seconds) throws IOException {
        File file = new File(folder, path);
        // The path may contain folders, such as kaltura/<partner>/<entry>, which are created here.
        file.getParentFile().mkdirs();
        // 8000 samples a second at one byte each: 20 seconds gives 160000 data bytes.
        int data = 8000 * seconds;
        // The 44-byte header comes before the samples; RIFF fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data,
        // 160036 for 20 s.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes());
        // The fmt chunk holds, in order: length 16, format 1 (PCM), 1 channel, 8000 Hz, 8000 bytes
        // a second, 1-byte blocks and 8 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(data);
        for (int i = 0; i < data; i++) {
            // 8-bit PCM samples are unsigned, so 0x80, the midpoint, is silence.
            b.put((byte) 0x80);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock limit of 30 s, while the looper's clock is advanced separately.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advancing the main looper by 10 ms runs callbacks posted on it, and the real sleep
            // gives server and player threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // Checking again after the loop makes a timeout fail with a message instead of returning
        // quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** true: the account server answers every video token request with a token (a paid account); false: its own refusal. */
    public static void grantVideoTokens(boolean granted) {
        if (!granted) {
            // Removing the handler leaves the path to the server's default answer.
            StandInServer.drop("/accounts/videotoken");
            return;
        }
        // Each request gets a fresh random token in the XML body the account code reads.
        StandInServer.handle("/accounts/videotoken", exchange -> StandInServer.send(exchange, 200, "text/xml; charset=utf-8",
                ("<Token><VideoToken>" + UUID.randomUUID() + "</VideoToken></Token>").getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Advances the main looper's clock and runs what falls due; the tests treat this as playback
     * time, expecting about 5000 ms after five seconds.
     */
    public static void play(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static String testEntryFile() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The test entry is served at kaltura/<partner id>/<entry id>, both read from string
        // resources.
        return "kaltura/" + c.getString(R.string.kaltura_partner_id) + "/" + c.getString(R.string.kaltura_test_entry_id);
    }

    @Test
    public void kalturaTestScreenPlaysTheTestEntryAndResumesWhereItWasClosed() throws Exception {
        // A 20-second file, so the player should report a duration of 20000 ms.
        wav(tmp.getRoot(), testEntryFile(), 20);
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        PlayerViewController player = first.get().findViewById(R.id.player);
        idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());
        assertEquals(20000, player.getMediaControl().getDuration());
        play(Duration.ofSeconds(5));
        // Taking the screen through pause, stop and destroy is what should save the position; the
        // new instance is expected to resume between 5000 and 5999 ms.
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
        // The page points at the file through the server's base address.
        VerticalVideoPageModel page = new VerticalVideoPageModel(StandInServer.baseUrl() + "vertical/page1.wav");
        ExoVideoPageFragment fragment = new ExoVideoPageFragment(page, new MutableLiveData<>(0), url -> null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view and player exist before waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        idleUntil(() -> Boolean.TRUE.equals(fragment.isPlaying().getValue()));
        // The 4-second file should give a duration of 4000 ms.
        assertEquals(Integer.valueOf(4000), page.getDurationMilis().getValue());
        // The fragment's PlayerView is the first child of its container.
        Player player = ((PlayerView) fragment.getContainer().getChildAt(0)).getPlayer();
        assertTrue(player.getPlayWhenReady());

        fragment.stopPlayback();
        assertFalse(player.getPlayWhenReady());

        // ready again after a seek, the stopped page stays stopped
        int[] readies = {0};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                readies[0] += state == Player.STATE_READY ? 1 : 0;
            }
        });
        // A seek moves the player out of READY and back, so one READY after the seek means it
        // finished; another 100 ms checks the stopped page does not restart itself.
        player.seekTo(3000);
        idleUntil(() -> readies[0] > 0);
        play(Duration.ofMillis(100));
        assertFalse(player.getPlayWhenReady());

        // the page's view destroyed and made again (as in a pager) plays the page again
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        idleUntil(() -> Boolean.TRUE.equals(fragment.isPlaying().getValue()));
        assertTrue(((PlayerView) fragment.getContainer().getChildAt(0)).getPlayer().getPlayWhenReady());
    }

    /** The VOD actions reported for this minor resource, in order. */
    static List<String> vodActions(String minor) {
        // Keeps the actions' order, and filters on the minor resource, which these tests set to
        // the entry name, so each test sees only its own reports.
        List<String> types = new ArrayList<>();
        for (AnalyticsAction a : AnalyticsManager.getActions()) {
            if (minor.equals(a.minor)) {
                types.add(a.type);
            }
        }
        return types;
    }

    /**
     * Set by analyticsPlayer so tests can call playHeadUpdated on the same manager directly.
     */
    private KalturaAnalyticsmanager analytics;

    /** A stand-in Kaltura player on a served 20 s entry, reporting to a KalturaAnalyticsmanager (kept in analytics) as the player fragment wires it. */
    private PlayerViewController analyticsPlayer(String entry, boolean autoPlay) throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // A 20-second file at the path the Kaltura configuration below requests for this entry.
        wav(tmp.getRoot(), "kaltura/" + c.getString(R.string.kaltura_partner_id) + "/" + entry, 20);
        PlayerViewController player = new PlayerViewController(c);
        // "VOD" is passed with the entry name, which vodActions later matches as the minor
        // resource.
        KalturaAnalyticsmanager analytics = new KalturaAnalyticsmanager(player, "VOD", entry);
        this.analytics = analytics;
        // These two listeners forward state changes and playhead updates to the manager.
        player.setOnKPStateChangedEventListener((p, state) -> analytics.playStateChangedEvent(state));
        player.setOnKPPlayheadUpdateEventListener((p, ms) -> analytics.playHeadUpdated(ms));
        player.initWithConfiguration(new KPPlayerConfig(c.getString(R.string.kaltura_server_url), "1",
                c.getString(R.string.kaltura_partner_id)).setEntryId(entry).setAutoPlay(autoPlay));
        // Waits until the duration is known, since the quarter thresholds depend on it.
        idleUntil(() -> player.getMediaControl().getDuration() > 0);
        return player;
    }

    @Test
    public void kalturaAnalyticsReportEachQuarterOnceAsPlaybackCrossesIt() throws Exception {
        PlayerViewController player = analyticsPlayer("quarters", true);
        // 21 s runs past the 20-second end, so playback stops at completion.
        play(Duration.ofSeconds(21));
        assertFalse(player.getMediaControl().isPlaying());
        // a playhead update at the full position after the end is the same completion
        analytics.playHeadUpdated(20000);
        // With 20000 ms the quarters are 5000, 10000, 15000 and 20000 ms, and each is expected
        // reported once in playback order.
        assertEquals(List.of("VOD_BEGIN", "VOD_25", "VOD_50", "VOD_75", "VOD_100"), vodActions("quarters"));
    }

    @Test
    public void kalturaAnalyticsBeforeTheDurationIsKnownCountAsTheBeginning() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        PlayerViewController player = new PlayerViewController(c);
        player.initWithConfiguration(new KPPlayerConfig(c.getString(R.string.kaltura_server_url), "1",
                c.getString(R.string.kaltura_partner_id)).setEntryId("early"));
        KalturaAnalyticsmanager early = new KalturaAnalyticsmanager(player, "VOD", "early");
        early.playStateChangedEvent(KPlayerState.PLAYING);
        early.playHeadUpdated(0);
        // Before the duration is known only VOD_BEGIN is expected.
        assertEquals(List.of("VOD_BEGIN"), vodActions("early"));
    }

    @Test
    public void kalturaAnalyticsThresholdsAreStrictAndAReplayReportsAgain() throws Exception {
        // autoPlay is false so the position can be placed before playback starts.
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

    public static MediaItem item(String id, String title, String videoId, MediaItem.Type type) {
        MediaItem item = new MediaItem();
        item.id = id;
        item.title = title;
        item.video_id = videoId;
        item.type = type;
        return item;
    }

    /**
     * The default preferences, where the players' resume positions are checked.
     */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void kalturaActivityPlaysAnItemAndResumesItWhereItWasClosed() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // A 30-second file, long enough that six seconds of play neither completes nor resets the
        // saved position.
        wav(tmp.getRoot(), "kaltura/" + c.getString(R.string.kaltura_partner_id) + "/0_match", 30);
        Intent intent = KalturaActivity.buildIntent(c, item("7", "Match", "0_match", MediaItem.Type.VIDEO), "VOD");

        ActivityController<KalturaActivity> first = Robolectric.buildActivity(KalturaActivity.class, intent).setup();
        PlayerViewController player = first.get().findViewById(R.id.player);
        idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());
        // Once playing, the spinner frame is expected hidden.
        assertEquals(View.GONE, first.get().findViewById(R.id.spinnerFrame).getVisibility());
        play(Duration.ofSeconds(6));
        first.pause().stop().destroy();
        // The key is the title followed by the id, "Match" plus "7"; six seconds of play should
        // save between 6000 and 6999 ms.
        int saved = prefs().getInt("Match7", -1);
        assertTrue("saved " + saved, saved >= 6000 && saved < 7000);

        ActivityController<KalturaActivity> second = Robolectric.buildActivity(KalturaActivity.class, intent).setup();
        PlayerViewController again = second.get().findViewById(R.id.player);
        idleUntil(() -> again.getMediaControl() != null && again.getMediaControl().isPlaying());
        // The second instance is expected to resume at or after the saved position.
        assertTrue(again.getMediaControl().getCurrentPosition() >= saved);
    }

    @Test
    public void kalturaEntryThatIsNotServedLeavesTheSpinnerUp() throws Exception {
        Intent intent = KalturaActivity.buildIntent(RuntimeEnvironment.getApplication(),
                item("8", "Gone", "0_missing", MediaItem.Type.VIDEO), "VOD");
        KalturaActivity activity = Robolectric.buildActivity(KalturaActivity.class, intent).setup().get();
        PlayerViewController player = activity.findViewById(R.id.player);
        // No file is written for 0_missing; waiting until the server logs a request for it shows
        // the player tried, then one more second passes.
        idleUntil(() -> StandInServer.requests().stream().anyMatch(r -> r.contains("0_missing")));
        play(Duration.ofSeconds(1));
        assertFalse(player.getMediaControl().isPlaying());
        // With nothing served, the spinner is expected to stay up and nothing to play.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spinnerFrame).getVisibility());
    }

    @Test
    public void amgPlayerPlaysAnItemResumesWhereItWasClosedAndClosesAtTheEnd() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // This player's files live under amg/ and the partner id from an integer resource; the
        // file is 10 s long.
        wav(tmp.getRoot(), "amg/" + c.getResources().getInteger(R.integer.ama_sdk_partner_id) + "/0_amg", 10);
        Intent intent = new Intent(c, ImaVideoAutoPlayerActivity.class)
                .putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, item("9", "Goals", "0_amg", MediaItem.Type.VIDEO));

        ActivityController<ImaVideoAutoPlayerActivity> first = Robolectric.buildActivity(ImaVideoAutoPlayerActivity.class, intent).setup();
        ImaVideoView_amg player = first.get().findViewById(R.id.player);
        idleUntil(player::isPlaying);
        assertEquals(View.GONE, first.get().findViewById(R.id.spinnerFrame).getVisibility());
        play(Duration.ofSeconds(3));
        first.pause().stop().destroy();
        // Three seconds of play should save between 3000 and 3999 ms under "Goals9".
        int saved = prefs().getInt("Goals9", -1);
        assertTrue("saved " + saved, saved >= 3000 && saved < 4000);

        ActivityController<ImaVideoAutoPlayerActivity> second = Robolectric.buildActivity(ImaVideoAutoPlayerActivity.class, intent).setup();
        ImaVideoView_amg again = second.get().findViewById(R.id.player);
        idleUntil(again::isPlaying);
        assertTrue(again.getCurrentPosition() >= saved);
        // Eight more seconds from at least 3 s pass the 10-second end: the screen finishes and the
        // saved position is reset to 0.
        play(Duration.ofSeconds(8));
        assertTrue(second.get().isFinishing());
        assertEquals(0, prefs().getInt("Goals9", -1));
    }

    @Test
    public void amgPlayerReadyBeforePlaybackStartsSeeksAtOnce() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        wav(tmp.getRoot(), "amg/" + c.getResources().getInteger(R.integer.ama_sdk_partner_id) + "/0_ready", 10);
        ImaVideoView_amg view = new ImaVideoView_amg(c);
        view.setVideoPath("0_ready", null);
        // Paused so the position stays put while the duration loads.
        view.getPlayer().pause();
        idleUntil(() -> view.getDuration() > 0);
        // Forcing the Ready state before playback starts, the seek is expected to apply at once,
        // giving 4000 ms with no looper run.
        view.getPlayer().setCurrentPlayerState(AMGPlayerState.Ready);
        view.seekTo(4000);
        assertEquals(4000, view.getCurrentPosition());
    }

    /** Signs in the accounts sample's fan. */
    private void signIn() throws Exception {
        // Installs the accounts from the sample file copied into this test's folder; the test then
        // waits until the manager reports the fan signed in.
        standin.AccountStandIn.install(AccountsTest.copy("accounts/accounts.txt", tmp.getRoot()), null);
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, null,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "fan@example.com", "Howl2024"));
        idleUntil(BelravelAccountManager::isUserAuthenticated);
    }

    private static MediaItem exclusive(String id, String title, String videoId) {
        MediaItem item = item(id, title, videoId, MediaItem.Type.VIDEO);
        // The tests below expect exclusive items to go through the video-token request.
        item.exclusive = true;
        return item;
    }

    @Test
    public void kalturaExclusiveItemWhoseTokenIsRefusedShowsTheServersMessage() throws Exception {
        // Signed in, with no token handler set, the server's refusal should show as a dialog
        // titled "Subscription needed" and hide the spinner.
        signIn();
        Intent intent = KalturaActivity.buildIntent(RuntimeEnvironment.getApplication(), exclusive("12", "Final", "0_final"), "VOD");
        KalturaActivity activity = Robolectric.buildActivity(KalturaActivity.class, intent).setup().get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Subscription needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.spinnerFrame).getVisibility());
    }

    @Test
    public void videoTokenArrivingAfterThePlayerWasLeftIsDropped() throws Exception {
        signIn();
        // Holds every token answer until both players below have been left.
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        StandInServer.handle("/accounts/videotoken", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            StandInServer.send(exchange, 200, "text/xml; charset=utf-8", "<Token><VideoToken>t</VideoToken></Token>".getBytes(StandardCharsets.UTF_8));
            // Counted after the answer is sent; two are expected, one per player.
            answered.incrementAndGet();
        });
        // Thread-safe, since the handler may be called from any thread.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception on any thread is recorded here so the test can assert there were
        // none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // the player screen is closed, and an inline video stopped, before their tokens come
            Robolectric.buildActivity(KalturaActivity.class, KalturaActivity.buildIntent(
                    RuntimeEnvironment.getApplication(), exclusive("13", "Cup", "0_cup"), "VOD")).setup().pause().stop().destroy();
            AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The inline player starts on an exclusive item with no-op spinner and pause
            // behaviours, then is stopped and released before its token arrives.
            AmgInlineVideoPlayer.INSTANCE.init(exclusive("14", "Derby", "0_derby"), screen).setParentActivity(screen)
                    .setShowSpinnerBehavior(() -> null).setHideSpinnerBehavior(() -> null).setOnPauseBehavior(() -> null)
                    .setUpVideoViewAndPlay(new ImaVideoView_amg(screen, true, null));
            AmgInlineVideoPlayer.INSTANCE.stopVideoPlayBackAndReleaseResources(false);
            // Releases both held answers only after both players are gone.
            left.countDown();
            idleUntil(() -> answered.get() == 2);
            // The sleep and the looper run give callbacks triggered by the late answers time to
            // run.
            Thread.sleep(500);
            play(Duration.ofMillis(100));
        } finally {
            // Restores the previous handler and the default token answer even if the test fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
            grantVideoTokens(false);
        }
        // An empty list shows the late tokens caused no crash on any thread.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void subscriptionCheckRefusedOpensTheSignInLandingOrShowsTheServersMessage() throws Exception {
        // Accounts installed, but nobody signed in for the first screen.
        standin.AccountStandIn.install(AccountsTest.copy("accounts/accounts.txt", tmp.getRoot()), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WolvesSubscriptionCheckActivity.class)
                .putExtra(WolvesSubscriptionCheckActivity.EXTRA_URL, "0_radio")
                .putExtra(WolvesSubscriptionCheckActivity.EXTRA_TITLE, "Radio");
        WolvesSubscriptionCheckActivity activity = Robolectric.buildActivity(WolvesSubscriptionCheckActivity.class, intent).setup().get();
        // Signed out, the check screen is expected to finish itself after asking for a token.
        idleUntil(activity::isFinishing);
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.contains("videotoken")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The next screen is the sign-in landing, matched by class-name suffix, and no Kaltura
        // fragment was added.
        assertTrue(next.getComponent().getClassName().endsWith("SSOLandingActivity"));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.kaltura_layout));

        // signed in, the account server refuses the token (403): its title and message, nothing plays
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, null,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "fan@example.com", "Howl2024"));
        // Signing in changes the server's answer to a refusal with its own title and message.
        idleUntil(BelravelAccountManager::isUserAuthenticated);
        WolvesSubscriptionCheckActivity unpaid = Robolectric.buildActivity(WolvesSubscriptionCheckActivity.class, intent).setup().get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Subscription needed", shadowOf(refusal).getTitle().toString());
        assertEquals("This account has no subscription for exclusive content.", shadowOf(refusal).getMessage().toString());
        assertEquals(null, unpaid.getSupportFragmentManager().findFragmentById(R.id.kaltura_layout));
        // Pressing the dialog's positive button is expected to close the screen.
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(unpaid::isFinishing);
    }
}
