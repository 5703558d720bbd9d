/*
 * Robolectric tests of the media dock that a menu activity hosts in the container with id
 * RESOURCE_ID_MEDIA_PLAYER. Before each test StandInServer serves a fresh temporary folder, into
 * which the helpers write the WAV files the players fetch, and MenuScreen is built as the host.
 * Audio, plain video and amg items are started through MediaActivity.playMediaItem, and the tests
 * then check the dock's views, the shared singletons YCAudioPlayer, DockedMediaPlayer and
 * AmgInlineVideoPlayer, and the playback positions stored in prefs() under the item's title
 * followed by its id. Those singletons outlive each test, so stop() releases the audio player
 * before the server goes down.
 */
package com.belravel.nba.mobile.media;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static com.belravel.nba.mobile.video.VideoTest.item;
import static com.belravel.nba.mobile.video.VideoTest.play;
import static com.belravel.nba.mobile.video.VideoTest.prefs;
import static com.belravel.nba.mobile.video.VideoTest.wav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.AmgInlineVideoPlayer;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.video.VideoTest;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobile.video.ima.ImaVideoView_amg;
import com.belravel.nba.mobile.video.kaltura.AmgPlayerFragment;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDockTest {

    /** A menu screen: the dock's host. */
    public static class MenuScreen extends YinzMenuActivity {
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MenuScreen screen;

    @Before
    public void start() throws IOException {
        // The server is started before the screen is built, so it is already up when the first
        // item is played.
        StandInServer.start(tmp.getRoot());
        VideoTest.usePicasso();
        // screen is rebuilt for every test, while the media singletons it reads from are not.
        screen = Robolectric.buildActivity(MenuScreen.class).setup().get();
    }

    @After
    public void stop() {
        // YCAudioPlayer.INSTANCE lives for the whole process; releasing it here keeps a playing
        // item from reaching the next test.
        YCAudioPlayer.INSTANCE.stopAudioPlayBackAndReleaseResources(false);
        StandInServer.stop();
    }

    private ViewGroup dock() {
        // The dock container holds the docked player as its child and has no children when nothing
        // is docked.
        return screen.findViewById(YinzMenuActivity.RESOURCE_ID_MEDIA_PLAYER);
    }

    private MediaItem audio(String id, String title) throws IOException {
        // Writes the WAV under audio/<id>.wav in the server root, and the item's url is pointed at
        // that same path, so the audio player loads it from the server.
        wav(tmp.getRoot(), "audio/" + id + ".wav", 20);
        MediaItem item = item(id, title, null, MediaItem.Type.AUDIO);
        item.url = StandInServer.baseUrl() + "audio/" + id + ".wav";
        return item;
    }

    private MediaItem amg(String id, String title) throws IOException {
        // The file goes under amg/<partner id>/<id>, with the partner id read from the
        // ama_sdk_partner_id integer resource; the item itself gets its id as the third argument
        // and no url.
        wav(tmp.getRoot(), "amg/" + screen.getResources().getInteger(R.integer.ama_sdk_partner_id) + "/" + id, 20);
        return item(id, title, id, MediaItem.Type.VIDEO);
    }

    @Test
    public void audioItemDocksWithItsTitleTogglesAndClosesAndASecondItemReplacesIt() throws Exception {
        MediaActivity.playMediaItem(screen, audio("a1", "Match preview"), null);
        // The player is created and prepared asynchronously, so the title and play checks wait
        // until it exists and reports STATE_READY.
        idleUntil(() -> {
            Player p = YCAudioPlayer.INSTANCE.getAudioMediaPlayer().getValue();
            return p != null && p.getPlaybackState() == Player.STATE_READY;
        });
        assertEquals("Match preview", ((TextView) dock().findViewById(R.id.audio_item_title)).getText().toString());
        assertTrue(YCAudioPlayer.INSTANCE.isAudioPlaying());

        dock().findViewById(R.id.audio_play_pause_button).performClick();
        assertFalse(YCAudioPlayer.INSTANCE.isAudioPlaying());
        // After a pause, the play/pause state reads TRUE.
        assertEquals(Boolean.TRUE, YCAudioPlayer.INSTANCE.getPlayPauseState().getValue());
        dock().findViewById(R.id.audio_play_pause_button).performClick();
        assertTrue(YCAudioPlayer.INSTANCE.isAudioPlaying());

        MediaActivity.playMediaItem(screen, audio("a2", "Post-match"), null);
        // The second item replaces the first in the same dock instead of adding a view, so the
        // child count stays 1.
        play(Duration.ofMillis(100));
        assertEquals(1, dock().getChildCount());
        assertEquals("Post-match", ((TextView) dock().findViewById(R.id.audio_item_title)).getText().toString());

        dock().findViewById(R.id.close_button).performClick();
        assertEquals(0, dock().getChildCount());
        assertFalse(YCAudioPlayer.INSTANCE.isAudioPlaying());
        // Closing empties the container, stops the audio and turns off the audio dock flag.
        assertFalse(DockedMediaPlayer.INSTANCE.showAudioDockedPlayer());
    }

    @Test
    public void videoItemDocksResumesItsSavedPositionAndExpandsToTheFullPlayer() throws Exception {
        MediaItem item = item("v1", "Training", null, MediaItem.Type.VIDEO);
        item.m3u8Uri = StandInServer.baseUrl() + "video/v1.m3u8";
        // The saved-position key is the title followed by the id, here "Training" + "v1"; 4000 ms
        // is where playback should resume.
        prefs().edit().putInt("Trainingv1", 4000).apply();
        MediaActivity.playMediaItem(screen, item, "VOD");
        ImaVideoView view = (ImaVideoView) ((ViewGroup) dock().findViewById(R.id.video_player_container)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(view);
        // The video URI is set asynchronously after playMediaItem returns, so the check waits
        // until the shadow has one.
        idleUntil(() -> shadow.getVideoURIString() != null);
        assertEquals(item.m3u8Uri, shadow.getVideoURIString());
        assertEquals("Training", ((TextView) dock().findViewById(R.id.video_item_title)).getText().toString());

        // Robolectric never prepares a VideoView, so the test calls the prepared listener itself;
        // this is when playback starts from the saved 4000.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(view.isPlaying());
        assertEquals(4000, view.getCurrentPosition());

        dock().findViewById(R.id.video_play_pause_button).performClick();
        assertFalse(view.isPlaying());
        view.seekTo(6000);
        // The dock's first child is tapped after a pause and a seek to 6000; the dock empties,
        // saves 6000 under the same key and starts the full player with the paused flag set.
        dock().getChildAt(0).performClick();
        assertEquals(0, dock().getChildCount());
        assertEquals(6000, prefs().getInt("Trainingv1", -1));
        Intent expand = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImaVideoAutoPlayerActivity.class.getName(), expand.getComponent().getClassName());
        assertEquals("Training", ((MediaItem) expand.getSerializableExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM)).title);
        assertTrue(expand.getBooleanExtra(AmgPlayerFragment.KEY_IS_MEDIA_PAUSED, false));

        // the full player plays the stream from where the dock was, paused, and closes at the end
        ImaVideoAutoPlayerActivity full = Robolectric.buildActivity(ImaVideoAutoPlayerActivity.class, expand).setup().get();
        ImaVideoView fullView = (ImaVideoView) ((ViewGroup) full.findViewById(R.id.video_player_frame)).getChildAt(0);
        assertEquals(item.m3u8Uri, shadowOf(fullView).getVideoURIString());
        assertEquals(6000, fullView.getCurrentPosition());
        assertFalse(fullView.isPlaying());
        // Completion is also delivered by hand; it finishes the full player and stores 0 so the
        // next play of this item starts from the beginning.
        shadowOf(fullView).getOnCompletionListener().onCompletion(null);
        assertTrue(full.isFinishing());
        assertEquals(0, prefs().getInt("Trainingv1", -1));
    }

    @Test
    public void amgItemDocksPlaysFromItsSavedPositionAndCloseSavesIt() throws Exception {
        // The key is "Highlights" + "h1"; playback should resume at 2000 ms.
        prefs().edit().putInt("Highlightsh1", 2000).apply();
        MediaActivity.playMediaItem(screen, amg("h1", "Highlights"), "VOD");
        ImaVideoView_amg player = (ImaVideoView_amg) ((ViewGroup) dock().findViewById(R.id.video_player_container)).getChildAt(0);
        idleUntil(player::isPlaying);
        // At least 2000, because playback began at the saved position and can only have moved
        // forward.
        assertTrue(player.getCurrentPosition() >= 2000);
        play(Duration.ofSeconds(3));

        dock().findViewById(R.id.close_button).performClick();
        assertEquals(0, dock().getChildCount());
        assertFalse(DockedMediaPlayer.INSTANCE.showKalturaDockedPlayer());
        // The default of -1 tells a missing entry apart from a saved 0.
        int saved = prefs().getInt("Highlightsh1", -1);
        // about 3 s past the resumed 2 s; the playhead is reported every 250 ms, so allow for the last reports
        assertTrue("saved " + saved, saved >= 4000 && saved < 6000);
    }

    @Test
    public void dockAndInlinePlayerExcludeEachOther() throws Exception {
        MediaActivity.playMediaItem(screen, amg("d1", "Docked"), "VOD");
        ImaVideoView_amg docked = (ImaVideoView_amg) ((ViewGroup) dock().findViewById(R.id.video_player_container)).getChildAt(0);
        // The docked amg player must be playing before the inline one starts, so that the
        // suspension below can be seen.
        idleUntil(docked::isPlaying);

        // an inline card video suspends the dock
        ImaVideoView_amg inline = new ImaVideoView_amg(screen, true, null);
        // An array is used so that the lambda can record that the pause callback ran.
        boolean[] paused = {false};
        AmgInlineVideoPlayer.INSTANCE.init(amg("i1", "Inline"), screen).setParentActivity(screen)
                .setShowSpinnerBehavior(() -> null).setHideSpinnerBehavior(() -> null)
                .setOnPauseBehavior(() -> { paused[0] = true; return null; })
                .setUpVideoViewAndPlay(inline);
        idleUntil(inline::isPlaying);
        // The docked player stops as soon as the inline player plays; both share the one screen.
        assertFalse(docked.isPlaying());

        // playing the dock again stops the inline video
        dock().findViewById(R.id.video_play_pause_button).performClick();
        idleUntil(docked::isPlaying);
        assertFalse(AmgInlineVideoPlayer.INSTANCE.isPlaying());
        // The flag shows that the inline player went through its own pause callback, not only that
        // it stopped playing.
        assertTrue(paused[0]);
    }

    private AmgInlineVideoPlayer inline(MediaItem item) {
        // Configures the shared AmgInlineVideoPlayer singleton with no-op spinner and pause
        // callbacks; each call init's it for a new item, which is how the second video below takes
        // over from the first.
        return AmgInlineVideoPlayer.INSTANCE.init(item, screen).setParentActivity(screen)
                .setShowSpinnerBehavior(() -> null).setHideSpinnerBehavior(() -> null).setOnPauseBehavior(() -> null);
    }

    @Test
    public void inlineVideoStopsTheRadioAndTheInlineVideoLeftForFullScreen() throws Exception {
        ActivityManager.RunningServiceInfo radio = new ActivityManager.RunningServiceInfo();
        radio.service = new ComponentName(screen, RadioService.class);
        // Lists a running RadioService in the shadow ActivityManager so that starting an inline
        // video finds it and stops it.
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(radio));
        ImaVideoView_amg first = new ImaVideoView_amg(screen, true, null);
        inline(amg("f1", "First")).setUpVideoViewAndPlay(first);
        assertEquals(RadioService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        idleUntil(first::isPlaying);
        // About 2 s of playback, which the position saved below reflects.
        play(Duration.ofSeconds(2));

        // full screen pauses it; the next inline video saves its position and releases it
        first.getFullScreenButton().performClick();
        inline(amg("s1", "Second")).setUpVideoViewAndPlay(new ImaVideoView_amg(screen, true, null));
        // The key is "First" + "f1"; after about 2 s of playback from 0 the saved value falls
        // between 2000 and 3000.
        int saved = prefs().getInt("Firstf1", -1);
        assertTrue("saved " + saved, saved >= 2000 && saved < 3000);
        // The first view's underlying player has been released, which returns null.
        assertNull(first.getPlayer().getPlayer());
    }
}
