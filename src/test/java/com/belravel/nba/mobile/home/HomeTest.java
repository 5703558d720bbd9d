/*
 * Robolectric tests of the launcher home screen and its match headline. Most tests serve a feed
 * folder through StandInServer, build NBAHomeActivity and then check which headline views are
 * shown and what text they hold for the pre-match, final, live, empty and missing feeds. launch()
 * starts the server and the activity together and blocks until the background load has been
 * rendered. Every server is stopped after its test, and a test that launches twice stops it in
 * between itself. Two tests skip the activity: one runs CountdownClock on a virtual RxJava clock,
 * the other binds parsed HomeData straight into the headline view holder.
 */
package com.belravel.nba.mobile.home;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;
import com.belravel.lfp.home.WolvesCustomHeadlineViewholder;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.ui.CountdownClock;
import com.belravel.nba.mobile.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import standin.StandInServer;

/** The launcher's home screen and its match headline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Runs CardListTest's image-loader setup before each test, so it happens before any
        // activity that might load card images is built.
        CardListTest.startImageLoader();
    }

    @After
    public void stopServer() {
        // Runs after every test, including failed ones, so a server left by one test does not stay
        // up into the next test's launch.
        StandInServer.stop();
    }

    /** Starts the launcher on the feed folder src/test/resources/home/NAME and waits for the home data. */
    private static Activity launch(String folder) throws Exception {
        // The path is relative to the process working directory, so these tests must run from the
        // module root for the feed folders to be found.
        StandInServer.start(new File("src/test/resources/home/" + folder));
        // setup() takes the activity through create, start and resume before the wait below
        // begins.
        Activity activity = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // the data arrives on a background thread and is shown from the main looper: a headline, or none
        idleUntil(() -> {
            ViewGroup headline = activity.findViewById(R.id.home_headline_container);
            // Either outcome ends the wait: children in the container mean a headline was bound,
            // and a GONE parent means the data had none. Without the second branch the empty and
            // cards folders would never meet the condition.
            return headline != null && (headline.getChildCount() > 0
                    || activity.findViewById(R.id.home_headline_parent).getVisibility() == View.GONE);
        });
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Throws a NullPointerException when the id is not in the current layout, which makes a
        // missing view fail the test outright.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        // isShown() is false when this view or any ancestor is not visible, so a view inside a
        // hidden headline counts as not shown; an absent id also gives false rather than throwing.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void launcherShowsTheComingMatchWithARunningCountdown() throws Exception {
        Activity activity = launch("prematch");

        assertTrue(shown(activity, R.id.fa_wol_home_team_logo));
        assertTrue(shown(activity, R.id.fa_wol_away_team_logo));
        assertTrue(shown(activity, R.id.fa_wol_countdown_clock));
        assertFalse(shown(activity, R.id.fa_wol_headline_home_score));
        assertTrue(text(activity, R.id.fa_wol_headline_timestamp).contains(" | "));
        ViewGroup buttons = activity.findViewById(R.id.wolves_headline_buttons_container);
        // The pre-match feed defines two headline buttons; headlineButtonsOpenTheirLinks taps them
        // in this order.
        assertEquals(2, buttons.getChildCount());

        String seconds = text(activity, R.id.seconds_value);
        // No scheduler hook is set here, so the clock ticks on real time: sleeping 1300 ms passes
        // one tick with 300 ms to spare, and idling the main looper applies the tick's text
        // update.
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        assertNotEquals(seconds, text(activity, R.id.seconds_value));
    }

    @Test
    public void aCountdownStartedAgainTicksOnceASecond() {
        TestScheduler time = new TestScheduler();
        // Every computation-scheduler lookup now returns the virtual clock, so the countdown moves
        // only when advanceTimeBy is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        try {
            CountdownClock clock = new CountdownClock(Robolectric.buildActivity(Activity.class).setup().get());
            clock.startCountdown(60_000);
            // A second start on the same clock must still leave one tick per second: 60 000 ms is
            // 60 s, and three virtual seconds should show 57.
            clock.startCountdown(60_000);
            time.advanceTimeBy(3, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            assertEquals("57", ((TextView) clock.findViewById(R.id.seconds_value)).getText().toString());
        } finally {
            // Done in finally so the virtual scheduler does not leak into later tests when the
            // assertion fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void headlineFollowsTheMatchState() throws Exception {
        Activity finished = launch("final");
        assertEquals("2", text(finished, R.id.fa_wol_headline_home_score));
        assertEquals("1", text(finished, R.id.fa_wol_headline_away_score));
        assertTrue(shown(finished, R.id.fa_wol_headline_home_score));
        assertEquals("FULL TIME", text(finished, R.id.fa_wol_headline_timestamp));
        assertFalse(shown(finished, R.id.fa_wol_countdown_clock));
        assertFalse(shown(finished, R.id.fa_wol_live_text));
        // Stopped before the second launch, which starts the server again on the live folder.
        StandInServer.stop();

        Activity live = launch("live");
        assertTrue(shown(live, R.id.fa_wol_live_text));
        assertEquals("LIVE: 67'", text(live, R.id.fa_wol_live_text));
        assertEquals("1", text(live, R.id.fa_wol_headline_home_score));
        assertFalse(shown(live, R.id.fa_wol_headline_timestamp));
        assertFalse(shown(live, R.id.fa_wol_countdown_clock));
    }

    @Test
    public void emptyOrMissingHomeDataLeavesTheScreenWithoutHeadline() throws Exception {
        // "cards" holds no home.xml
        for (String folder : new String[]{"empty", "cards"}) {
            // For both folders the wait in launch ends through its GONE branch, since no headline
            // is ever bound.
            Activity activity = launch(folder);
            assertFalse(activity.isFinishing());
            assertFalse(shown(activity, R.id.home_headline_parent));
            // The headline background view is never inflated into the activity, so findViewById
            // returns null for it.
            assertEquals(null, activity.findViewById(R.id.fa_wol_root_headline_background_view));
            StandInServer.stop();
        }
    }

    @Test
    public void headlineButtonsOpenTheirLinks() throws Exception {
        Activity activity = launch("prematch");
        ViewGroup buttons = activity.findViewById(R.id.wolves_headline_buttons_container);
        // getNextStartedActivity removes one intent per call; looping until null empties the queue
        // so the intent read after each tap belongs to that tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before the taps (onboarding) are not what is checked here
        }

        buttons.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/match", page.getStringExtra(WebActivity.EXTRA_URL));

        // a watch/listen button goes through the home screen's handler to the stream it names
        buttons.getChildAt(1).performClick();
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertNotNull(stream);
        assertEquals("https://example.org/listen", stream.getStringExtra(WebActivity.EXTRA_URL));
    }
    /**
     * Parses home.xml straight from the test resources, with no server or activity, and returns
     * only the headline part of HomeData.
     */
    private static BoxScoreData headline(String folder) throws Exception {
        File xml = new File("src/test/resources/home/" + folder + "/home.xml");
        return new HomeData(NodeFactory.nodeFromBytes(Files.readAllBytes(xml.toPath()))).headline;
    }

    @Test
    public void headlineBoundAgainShowsOnlyTheNewButtons() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.fa_wol_custom_headline_all_states, null);
        WolvesCustomHeadlineViewholder holder = new WolvesCustomHeadlineViewholder(view);
        holder.bind(headline("prematch"), null, null);
        // The pre-match data has two buttons and the final data one; if the second bind did not
        // clear the first bind's buttons, the container would hold 3 instead of 1.
        holder.bind(headline("final"), null, null);

        ViewGroup buttons = view.findViewById(R.id.wolves_headline_buttons_container);
        assertEquals(1, buttons.getChildCount());
        assertEquals("Highlights", ((TextView) buttons.getChildAt(0).findViewById(R.id.lfp_instadium_headline_button_text)).getText().toString());
    }
}
