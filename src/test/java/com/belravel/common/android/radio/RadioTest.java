/*
 * Robolectric tests of the radio service: starting a stream, its foreground notification, controls
 * from media-session intents and from a bound client, audio focus, phone calls, saved positions,
 * and hand-offs from the menu control, video and docked audio. setUp writes a silent MP3 under
 * amg/2000, serves the temporary folder with StandInServer and routes play-manifest paths to
 * PlayManifestHandler. RadioService keeps its player, flags and listeners in statics, so each test
 * destroys its service and tearDown clears the listeners. startService and deliverCommands play
 * the system's part, turning the intents the code queued with startService into onStartCommand
 * calls.
 */
package com.belravel.common.android.radio;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static com.belravel.nba.mobile.video.VideoTest.play;
import static com.belravel.nba.mobile.video.VideoTest.wav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.belravel.common.android.media.MediaSessionHelper.Companion.Action;
import com.belravel.amgvideo.RadioServiceConnection;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.AccountsTest;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.WolvesSSOLandingActivity;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.kaltura.KalturaActivity;
import com.belravel.nba.mobile.kaltura.WolvesSubscriptionCheckActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.video.VideoTest;
import com.kaltura.playersdk.PlayerViewController;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AccountStandIn;
import standin.PlayManifestHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    /**
     * Holds the media files and feeds that the server serves. JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    /**
     * Set when a test starts the service and set back to null after each deliberate destroy, so
     * tearDown destroys only a service that is still alive.
     */
    private ServiceController<RadioService> controller;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Granted so that permission checks for posting notifications and reading the phone state
        // pass under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        // the entry file that the media server stand-in (R.string.ama_sdk_server_url) serves
        File media = tmp.newFolder("amg", "2000");
        // Sixty seconds of audio. stopSavesPositionAndNextStartResumesThere relies on this length
        // when it seeks to 59 s and waits for the end.
        writeMp3(new File(media, "radio1"), 60);
        StandInServer.start(tmp.getRoot());
        // Play-manifest requests under both prefixes go to PlayManifestHandler instead of plain
        // file serving.
        StandInServer.handle("/amg/p/", new PlayManifestHandler());
        StandInServer.handle("/kaltura/p/", new PlayManifestHandler());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        RadioService.clearRadioListeners();
        StandInServer.stop();
    }

    /** The radio stream entry of the config, as Stream parses it. */
    private MediaItem item() {
        // A Type A stream whose item URL points at the MP3 written in setUp, so playback reads
        // from the server.
        String xml = "<Stream Id=\"s1\" Type=\"A\" StreamType=\"A\" Enabled=\"true\" Fenced=\"false\" FenceType=\"S\">"
                + "<Label>Game Radio</Label><MediaItem Id=\"radio1\" Type=\"AUDIO\"><Title>Game Radio</Title>"
                + "<Url>" + StandInServer.baseUrl() + "amg/2000/radio1</Url></MediaItem></Stream>";
        Stream stream = new Stream(NodeFactory.nodeFromBytes(xml.getBytes(StandardCharsets.UTF_8)));
        // Checks the fixture itself, so that a parser change shows up here rather than as a
        // playback failure further on.
        assertEquals(Stream.Type.ALWAYS, stream.type);
        return stream.item;
    }

    /** Runs the service for the intent that playMediaItem asked for, until the stream plays. */
    private RadioService startService() throws InterruptedException {
        // Takes one intent off the shadow's queue, so each call uses up one pending start. A test
        // that starts a second item must read that intent itself, as one test below does.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // startId 1 is used for the first start, and later commands use 2.
        controller = Robolectric.buildService(RadioService.class, started).create().startCommand(0, 1);
        // Polls until the static PLAYING flag turns true, which needs the player to load the
        // stream from the server.
        idleUntil(() -> RadioService.PLAYING);
        return controller.get();
    }

    /** Delivers the service commands that receivers sent with startService. */
    private void deliverCommands() {
        // The first idle runs pending main-thread work, such as a PendingIntent.send that reaches
        // a receiver calling startService. The loop then passes every queued service intent to
        // onStartCommand, and the last idle lets the resulting state settle.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            controller.withIntent(next).startCommand(0, 2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean playing() {
        // Playing means a player exists and wants to play; a paused player has playWhenReady set
        // to false.
        return RadioService.player != null && RadioService.player.getPlayWhenReady();
    }

    @Test
    public void radioPlaysInForegroundAndFollowsControls() throws Exception {
        Drawable playIcon = new ColorDrawable(Color.GREEN);
        Drawable stopIcon = new ColorDrawable(Color.RED);
        MenuItem radioItem = new RoboMenuItem(app);
        // These are static resource ids the animator reads, pointed at platform resources before
        // the animator is built.
        RadioButtonAnimator.RESOURCE_ID_RADIO_ANIMATION = android.R.anim.fade_in;
        RadioButtonAnimator.RESOURCE_ID_BUTTON_COLOR_STATE_LIST = android.R.color.primary_text_dark;
        // The icons are passed as play, then stop twice. The assertions below show the stop icon
        // while the stream plays and the play icon after it stops.
        RadioButtonAnimator animator = new RadioButtonAnimator(RadioButtonAnimator.AnimationType.PULSE, playIcon, stopIcon, stopIcon);
        // the control's view is not attached, as on a screen in the background
        View radioView = new View(app);
        animator.setUIElements(app, new Handler(Looper.getMainLooper()), radioItem, radioView);
        // The animator is registered as a static listener, and tearDown clears the list so it does
        // not carry into the next test.
        RadioService.addRadioListener(animator);

        // a player screen hands its item to the radio
        RadioServiceConnection radio = new RadioServiceConnection(app);
        radio.setTitle("Game Radio");
        // start with position 0 only asks for the service. The intent stays queued until
        // startService builds the service from it.
        radio.start("radio1", 0L);
        RadioService service = startService();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is fetched through the play-manifest path, with 2000 and the entry id in it.
        // On failure the message prints every request the server saw.
        assertTrue(StandInServer.requests().toString(),
                StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /amg/p/2000/sp/200000/playManifest/entryId/radio1/")));
        // While the stream plays, the menu item shows the stop icon.
        assertSame(stopIcon, radioItem.getIcon());

        // The service must run in the foreground under notification id 43, with the title that was
        // set on the connection.
        assertEquals(43, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Game Radio", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(playing());

        // pause and play with the buttons' intents (the notification's route to the service)
        RadioMediaSessionHelper.Companion.getPendingIntent(app, Action.PAUSE).send();
        deliverCommands();
        assertFalse(playing());
        RadioMediaSessionHelper.Companion.getPendingIntent(app, Action.PLAY).send();
        deliverCommands();
        assertTrue(playing());

        // a bound client (the player screen coming back) reads the position and pauses the radio
        RadioBinder binder = (RadioBinder) service.onBind(new Intent(app, RadioService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), binder);
        RadioServiceConnection back = new RadioServiceConnection(app);
        List<RadioServiceConnection.PlaybackPosition> positions = new ArrayList<>();
        // The callback returns Unit.INSTANCE because it is a Kotlin function type called from
        // Java.
        back.currentPlaybackPosition(p -> {
            positions.add(p);
            return kotlin.Unit.INSTANCE;
        });
        back.pause();
        deliverCommands();
        // Exactly one position report came back. It was taken before the pause, so it still says
        // playing.
        assertEquals(1, positions.size());
        assertTrue(positions.get(0).isPlaying());
        assertTrue(positions.get(0).getPosition() >= 0);
        assertFalse(playing());
        // The binder reports the same paused state as the player, and its play() resumes playback.
        assertFalse(binder.isPlaying());
        binder.play();
        deliverCommands();
        assertTrue(playing());
        back.releaseConnection();

        // the notification's stop button ends the service, and the menu icon turns back to play
        RadioMediaSessionHelper.Companion.getPendingIntent(app, Action.STOP).send();
        deliverCommands();
        // STOP makes the service stop itself. The test then runs destroy by hand, because the
        // controller does not destroy a service that stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy the listener turns the menu icon back to play, and the detached control
        // view is left visible.
        assertSame(playIcon, radioItem.getIcon());
        assertEquals(View.VISIBLE, radioView.getVisibility());
        assertFalse(RadioService.RUNNING);
    }

    @Test
    public void focusLossAndRingingCallPauseAndCallEndResumes() throws Exception {
        // Asks for the stream at position 0, which queues the intent that startService then runs.
        RadioService.playMediaItem(app, item(), 0);
        startService();
        // The focus listener is taken from the service's last focus request, so the test can call
        // it as the system would.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

        // a duck request leaves the stream playing; a loss pauses it
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // The sleep and the idle let any delayed reaction to the duck run before the check that
        // the stream still plays.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // After a full loss the paused state is polled for rather than checked once.
        idleUntil(() -> !playing());

        // a ringing call pauses a playing stream and the call's end resumes it
        controller.get().sessionHelper.handleIntent(new Intent().putExtra("action", "PLAY"));
        TelephonyManager phone = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        // The call state takes effect at once: the assertions follow without any idling.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(playing());
        assertFalse(controller.get().sessionHelper.isPlaying());
        // Ending the call resumes the stream because it was playing when the call came in.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(playing());

        // a stream the user paused stays paused after a call
        controller.get().sessionHelper.handleIntent(new Intent().putExtra("action", "PAUSE"));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(playing());

        // a play right before the service stops leaves no notification behind
        controller.get().sessionHelper.handleIntent(new Intent().putExtra("action", "PLAY"));
        controller.destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
        // No notification is left in NotificationManager's list after destroy.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void stopSavesPositionAndNextStartResumesThere() throws Exception {
        RadioService.playMediaItem(app, item(), 0);
        // Seeks to 5 s and then destroys the service. Stopping saves the position under the item's
        // title followed by its id, here "Game Radio" then "radio1".
        startService().seekTo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        controller = null;
        int saved = PreferenceManager.getDefaultSharedPreferences(app).getInt("Game Radioradio1", -1);
        // The check is >= because playback may move on between the seek and the destroy.
        assertTrue("saved " + saved, saved >= 5000);

        RadioService.playMediaItem(app, item(), 0);
        // playMediaItem loads the saved position into the static seekTo before the service runs.
        // The service then uses it and resets it to -1.
        assertEquals(saved, RadioService.seekTo);
        startService();
        assertTrue(RadioService.player.getCurrentPosition() >= saved);
        assertEquals(-1, RadioService.seekTo);

        // another item while the first plays: each position is saved under its own item's key
        idleUntil(() -> RadioService.player.getCurrentPosition() >= saved + 2000);
        MediaItem other = item();
        other.title = "Other Radio";
        RadioService.playMediaItem(app, other, 0);
        // The second start goes to the running service with startId 2. Switching items saves the
        // first item's position under its own key.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        idleUntil(() -> RadioService.PLAYING);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getInt("Game Radioradio1", -1) >= saved + 2000);
        controller.destroy();
        controller = null;
        int otherSaved = PreferenceManager.getDefaultSharedPreferences(app).getInt("Other Radioradio1", -1);
        // The other item had nothing saved under "Other Radio" then "radio1", so it starts near 0
        // and its saved position stays below the first item's.
        assertTrue("saved " + otherSaved, otherSaved >= 0 && otherSaved < saved);

        // an item played to its end starts from the beginning next time
        RadioService.playMediaItem(app, item(), 0);
        // Seeking to 59 s of the 60 s file lets playback reach the end, after which the service
        // stops itself.
        startService().seekTo(59000);
        idleUntil(() -> shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        controller = null;
        RadioService.playMediaItem(app, item(), 0);
        // A finished item leaves no position to resume, so seekTo stays at -1.
        assertEquals(-1, RadioService.seekTo);
    }

    /** The sample radio feed (two streams, the second exclusive) on the server, its first stream enabled or not. */
    private void radioFeed(boolean firstEnabled) throws IOException {
        // The fixture is read from test resources and written where the server serves it as
        // radio.xml. replaceFirst disables only the first, open stream.
        String xml = new String(getClass().getClassLoader().getResourceAsStream("radio/radio.xml").readAllBytes(), StandardCharsets.UTF_8);
        Files.write(new File(tmp.getRoot(), "radio.xml").toPath(),
                (firstEnabled ? xml : xml.replaceFirst("Enabled=\"true\"", "Enabled=\"false\"")).getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the launcher, a menu screen, and presses its radio control once it shows. */
    private void pressRadioControl() throws InterruptedException {
        // Each call builds a new home activity. The radio control is polled until it shows, since
        // it only appears once the feed has loaded.
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        idleUntil(() -> home.findViewById(R.id.yinz_menu_activity_radio) != null && home.findViewById(R.id.yinz_menu_activity_radio).isShown());
        home.findViewById(R.id.yinz_menu_activity_radio).performClick();
    }

    @Test
    public void menuRadioControlPlaysTheFirstEnabledStreamAndAnExclusiveOneNeedsSignIn() throws Exception {
        radioFeed(true);
        wav(tmp.getRoot(), "kaltura/1000/0_radio", 30);
        pressRadioControl();
        // The enabled open stream opens the video player activity with the feed's entry id, rather
        // than starting the radio service.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KalturaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0_radio", ((MediaItem) started.getSerializableExtra(KalturaActivity.EXTRA_MEDIA_ITEM)).video_id);
        ActivityController<KalturaActivity> radio = Robolectric.buildActivity(KalturaActivity.class, started).setup();
        PlayerViewController player = radio.get().findViewById(R.id.player);
        idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());
        // The player activity is torn down fully so that it stops playing before the next press.
        radio.pause().stop().destroy();

        // with the open stream disabled, the control plays the exclusive one: a signed-out user goes to sign in
        radioFeed(false);
        // When signed out, the exclusive stream sends the user to the sign-in landing screen with
        // the exclusive-media feature id.
        pressRadioControl();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(WolvesSSOLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(app.getString(R.string.default_exclusive_media_sso_feature), landing.getStringExtra(WolvesSSOLandingActivity.EXTRA_FEATURE_ID));
    }

    @Test
    public void exclusiveStreamStartedThroughTheSubscriptionCheckPausesOnTheNextPress() throws Exception {
        radioFeed(false);
        wav(tmp.getRoot(), "kaltura/1000/0_commentary", 30);
        // Installs the account data, signs in and grants video tokens. The finally block revokes
        // the grant even when an assertion fails.
        AccountStandIn.install(AccountsTest.copy("accounts/accounts.txt", tmp.getRoot()), null);
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, null,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "fan@example.com", "Howl2024"));
        idleUntil(BelravelAccountManager::isUserAuthenticated);
        VideoTest.grantVideoTokens(true);
        try {
            pressRadioControl();
            Intent check = shadowOf(app).getNextStartedActivity();
            // When signed in, the exclusive stream goes through the subscription check activity,
            // which is expected to host the player fragment in kaltura_layout.
            assertEquals(WolvesSubscriptionCheckActivity.class.getName(), check.getComponent().getClassName());
            WolvesSubscriptionCheckActivity activity = Robolectric.buildActivity(WolvesSubscriptionCheckActivity.class, check).setup().get();
            idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.kaltura_layout) != null);
            PlayerViewController player = activity.findViewById(R.id.player);
            idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());

            // A second press while that stream plays pauses it and opens no new activity.
            pressRadioControl();
            assertFalse(player.getMediaControl().isPlaying());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            VideoTest.grantVideoTokens(false);
        }
    }

    @Test
    public void homeDuringAKalturaVideoPlaysTheSameEntryInTheRadioFromItsPosition() throws Exception {
        wav(tmp.getRoot(), "kaltura/1000/0_match", 30);
        // A VOD item for entry 0_match, with the 30 s file written above behind it.
        Intent intent = KalturaActivity.buildIntent(app, VideoTest.item("7", "Match", "0_match", MediaItem.Type.VIDEO), "VOD");
        ActivityController<KalturaActivity> video = Robolectric.buildActivity(KalturaActivity.class, intent).setup();
        PlayerViewController player = video.get().findViewById(R.id.player);
        idleUntil(() -> player.getMediaControl() != null && player.getMediaControl().isPlaying());
        // play advances 5 s of playback so there is a position to hand over.
        play(Duration.ofSeconds(5));
        // userLeaving acts as the Home press. The video pauses, and the queued service intent
        // carries the same entry and position.
        video.userLeaving();
        assertFalse(player.getMediaControl().isPlaying());

        startService();
        // The radio loads the same entry through the play-manifest path and resumes at 5 s or
        // later.
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().stream()
                .anyMatch(r -> r.startsWith("GET /kaltura/p/1000/sp/100000/playManifest/entryId/0_match/")));
        assertTrue(RadioService.player.getCurrentPosition() >= 5000);
    }

    @Test
    public void dockedAudioHandedToTheRadioAndBackPlaysAgainFromTheDock() throws Exception {
        // A 30 s WAV served at audio/a1.wav, for an audio item with no entry id.
        wav(tmp.getRoot(), "audio/a1.wav", 30);
        MediaItem item = VideoTest.item("a1", "Preview", null, MediaItem.Type.AUDIO);
        item.url = StandInServer.baseUrl() + "audio/a1.wav";
        VideoTest.usePicasso();
        ActivityController<NBAHomeActivity> home = Robolectric.buildActivity(NBAHomeActivity.class).setup();
        MediaActivity.playMediaItem(home.get(), item, null);
        idleUntil(YCAudioPlayer.INSTANCE::isAudioPlaying);

        // Home: the dock's audio goes on in the radio, which is stopped when the dock comes back
        home.userLeaving();
        home.pause().stop();
        assertNull(YCAudioPlayer.INSTANCE.getAudioMediaPlayer().getValue());
        startService().seekTo(8000);
        shadowOf(Looper.getMainLooper()).idle();
        // The position is saved when the service is destroyed, after the home screen has resumed,
        // under "Preview" followed by "a1".
        home.restart().resume();
        controller.destroy();
        controller = null;
        int saved = PreferenceManager.getDefaultSharedPreferences(app).getInt("Previewa1", -1);
        assertTrue("saved " + saved, saved >= 8000);

        ViewGroup dock = home.get().findViewById(YinzMenuActivity.RESOURCE_ID_MEDIA_PLAYER);
        // Play in the dock resumes from the radio's saved position, and close then clears the
        // dock.
        dock.findViewById(R.id.audio_play_pause_button).performClick();
        idleUntil(YCAudioPlayer.INSTANCE::isAudioPlaying);
        assertTrue(YCAudioPlayer.INSTANCE.getCurrentPosition() >= saved);
        dock.findViewById(R.id.close_button).performClick();
    }

    /**
     * Silent MPEG-1 layer III frames, 32 kbit/s mono at 32 kHz. No decoder exists under Robolectric,
     * so the player runs the stream on its own clock, which the test advances.
     */
    private static void writeMp3(File f, int seconds) throws IOException {
        // Every frame repeats the same 4-byte header followed by zero padding up to 144 bytes.
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xC0;
        try (FileOutputStream out = new FileOutputStream(f)) {
            // At 1152 samples per frame and 32000 samples a second, 60 s gives 60*32000/1152 =
            // 1666 frames by integer division, about 59.98 s of audio.
            for (int i = 0; i < seconds * 32000 / 1152; i++) {
                out.write(frame);
            }
        }
    }
}
