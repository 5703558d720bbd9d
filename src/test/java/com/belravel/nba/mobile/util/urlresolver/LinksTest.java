package com.belravel.nba.mobile.util.urlresolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.kaltura.KalturaActivity;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.vrplayer.VRPlayerActivity;
import com.belravel.wolvesar.PermissionGateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Robolectric's application for the test; activities started through it are queued on its
     * shadow, which next() reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Removes and returns the oldest queued Intent, or null when the queue is empty, so
     * assertNull(next()) proves nothing was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** After the launcher registered the integrations, links open their screens with their extras; unknown ones open nothing. */
    @Test
    public void linksOpenTheirScreens() {
        // setup() takes the launcher through create, start, resume and visible, so everything it
        // does on start-up happens before any link is resolved.
        Robolectric.buildActivity(NBAHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(app).clearNextStartedActivities(); // the launcher's own onboarding, when the server has pages
        // Emptying the queue above makes the first next() below return the screen opened by the
        // WEB link.
        YCUrlResolver resolver = YCUrlResolver.get();

        // The url parameter arrives percent-encoded (%3A for ':' and %2F for '/') and is expected
        // decoded in EXTRA_URL; the returned Intent is the one started, so its extras can be read
        // directly.
        Intent web = resolver.resolveUrl(new YCUrl("yc://feature/WEB/?url=http%3A%2F%2F127.0.0.1%3A8765%2Fhelp.html&title=Help"), app);
        assertEquals(WebActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/help.html", web.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("Help", web.getStringExtra(WebActivity.EXTRA_TITLE));

        // %23003366 decodes to "#003366"; scene_id, game_mode and game_id are not expected as
        // extras but in the preferences file named after the package plus ".v2.playerprefs".
        Intent ar = resolver.resolveUrl(new YCUrl("yc://feature/YC_UNITY/?bgColor=%23003366&scene_id=4&game_mode=2&game_id=penalties"), app);
        assertEquals(PermissionGateActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("#003366", ar.getStringExtra("EXTRA_FEATURE_BG_COLOR"));
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        // The numeric query values are expected stored as ints, and game_id under the key
        // current_game.
        assertEquals(4, prefs.getInt("scene_id", -1));
        assertEquals(2, prefs.getInt("game_mode", -1));
        assertEquals("penalties", prefs.getString("current_game", null));
        // The default "" makes a missing facepaint_url fail the check instead of passing it.
        assertTrue(prefs.getString("facepaint_url", "").startsWith("https://"));
        // the same screen as an action link
        resolver.resolveUrl(new YCUrl("yc://action/UNITY?scene_id=1"), app);
        assertEquals(PermissionGateActivity.class.getName(), next().getComponent().getClassName());
        // The action link's scene_id=1 overwrote the 4 stored by the feature link.
        assertEquals(1, prefs.getInt("scene_id", -1));

        Intent video = resolver.resolveUrl(new YCUrl("yc://feature/KALTURA/?id=0_abc123&title=Highlights&majorResource=VIDEO"), app);
        assertEquals(KalturaActivity.class.getName(), next().getComponent().getClassName());
        // For KALTURA the link's id becomes the MediaItem's video_id, and the item travels as one
        // serializable extra.
        MediaItem item = (MediaItem) video.getSerializableExtra(KalturaActivity.EXTRA_MEDIA_ITEM);
        assertEquals("0_abc123", item.video_id);
        assertEquals("Highlights", item.title);

        Intent vr = resolver.resolveUrl(new YCUrl("yc://feature/YINZ_VR/?url=http%3A%2F%2F127.0.0.1%3A8765%2Fvr%2Ftour.mp4&title=Stadium%20tour"), app);
        assertEquals(VRPlayerActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/vr/tour.mp4", vr.getStringExtra(VRPlayerActivity.EXTRA_VIDEO_URL));
        // "Stadium%20tour" is expected decoded to a space; this extra is read by its literal key.
        assertEquals("Stadium tour", vr.getStringExtra("YinzMenuActivity title param"));

        // An unknown feature returns null, and the empty queue shows nothing was launched.
        assertNull(resolver.resolveUrl(new YCUrl("yc://feature/NOT_A_FEATURE/?id=1"), app));
        assertNull(next());
    }

    /** The built-in web feature runs parseYCUrl and addDefaultIntentExtras; their extras show the fallbacks. */
    @Test
    public void parseYCUrlFallsBackThroughTheParameterNames() {
        // Both url and androidUrl are given, and resMajor and resourceMinor are alternative
        // spellings of the major and minor parameters.
        Intent i = YCUrlResolver.get().resolveUrl(new YCUrl(
                "yc://feature/WEB/?url=http%3A%2F%2Fa.example%2F&androidUrl=http%3A%2F%2Fb.example%2F"
                        + "&resMajor=MAJ&resourceMinor=MIN&fullscreen=TRUE&id=7&path=/p"), app);
        // When both are present, androidUrl's value is the one expected in the url extra.
        assertEquals("http://b.example/", i.getStringExtra("YinzMenuActivity url param"));
        assertEquals("MAJ", i.getStringExtra("YinzMenuActivity major res param"));
        assertEquals("MIN", i.getStringExtra("YinzMenuActivity minor res param"));
        assertEquals("7", i.getStringExtra("YinzMenuActivity id param"));
        assertEquals("/p", i.getStringExtra("YinzMenuActivity path param"));
        // fullscreen=TRUE in capitals still reads as true.
        assertTrue(i.getBooleanExtra("YinzMenuActivity full screen param", false));

        // the first name wins over the fallbacks; a missing value puts no key, full screen false
        i = YCUrlResolver.get().resolveUrl(new YCUrl(
                "yc://feature/WEB/?url=http%3A%2F%2Fa.example%2F&majorResource=FIRST&resourceMajor=SECOND&resMinor=LAST"), app);
        // Only url is given here, so it fills the url extra.
        assertEquals("http://a.example/", i.getStringExtra(WebActivity.EXTRA_URL));
        // majorResource wins over resourceMajor; resMinor is still found as a later fallback for
        // the minor resource.
        assertEquals("FIRST", i.getStringExtra("YinzMenuActivity major res param"));
        assertEquals("LAST", i.getStringExtra("YinzMenuActivity minor res param"));
        assertFalse(i.hasExtra("YinzMenuActivity title param"));
        assertFalse(i.hasExtra("YinzMenuActivity id param"));
        // Reading with default true and getting false shows the full-screen extra is always put,
        // false when the parameter is absent.
        assertFalse(i.getBooleanExtra("YinzMenuActivity full screen param", true));
    }

    /**
     * The resolver from get() keeps the Fixed resolvers added here; each check below reads only
     * the action of the returned Intent.
     */
    @Test
    public void registrationOrderOverrideAndDefer() {
        YCUrlResolver resolver = YCUrlResolver.get();
        resolver.addFeatureResolver(new Fixed("T_ORDER", "first"));
        resolver.addFeatureResolver(new Fixed("T_ORDER", "second"));
        // The link names the feature in lower case and still matches T_ORDER; of the two resolvers
        // added for it, the first registered answers.
        assertEquals("first", resolver.resolveUrl(new YCUrl("yc://feature/t_order/"), app).getAction());

        resolver.addOrOverrideFeatureResolver(new Fixed("T_ORDER", "third"));
        // addOrOverrideFeatureResolver replaces the earlier resolvers for T_ORDER instead of
        // queueing behind them.
        assertEquals("third", resolver.resolveUrl(new YCUrl("yc://feature/T_ORDER/"), app).getAction());

        // a resolver that defers passes the link on to the next one
        resolver.addFeatureResolver(new Fixed("T_DEFER", AbstractYcUrlResolver.DeferExternalIntentAction));
        // The first T_DEFER resolver answers with DeferExternalIntentAction, so the link goes on
        // to this one.
        resolver.addFeatureResolver(new Fixed("T_DEFER", "after defer"));
        assertEquals("after defer", resolver.resolveUrl(new YCUrl("yc://feature/T_DEFER"), app).getAction());

        // action links only reach action resolvers
        resolver.addActionResolver(new Fixed("T_ACT", "action"));
        // T_ACT is registered only as an action, so a feature link for it finds nothing.
        assertNull(resolver.resolveUrl(new YCUrl("yc://feature/T_ACT"), app));
        assertEquals("action", resolver.resolveUrl(new YCUrl("yc://action/T_ACT?x=1"), app).getAction());
    }

    @Test
    public void launchTypes() {
        YCUrlResolver resolver = YCUrlResolver.get();
        // A real Activity as the context lets the launch types act on it: start from it, or finish
        // it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // A plain http address resolves to WebActivity carrying that address; DO_NOT_LAUNCH
        // returns the Intent without starting it.
        Intent i = resolver.intentForUrl("http://127.0.0.1/page", screen, URLResolver.LaunchType.DO_NOT_LAUNCH);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", i.getStringExtra(WebActivity.EXTRA_URL));
        assertNull(shadowOf(screen).getNextStartedActivity());

        resolver.resolveUrl(new YCUrl("http://127.0.0.1/page"), screen, URLResolver.LaunchType.PUSH_TOP);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // PUSH_TOP starts from the activity without FLAG_ACTIVITY_NEW_TASK and leaves the activity
        // running.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertFalse(screen.isFinishing());

        resolver.resolveUrl(new YCUrl("http://127.0.0.1/page"), screen, URLResolver.LaunchType.REPLACE_TOP);
        // REPLACE_TOP finishes the current screen; the started WebActivity is then read from the
        // application's queue.
        assertTrue(screen.isFinishing());
        assertEquals(WebActivity.class.getName(), next().getComponent().getClassName());

        // from a non-activity context the screen starts in a new task
        resolver.resolveUrl("http://127.0.0.1/page", app);
        // The application context passes no launch type and is not an activity, so the started
        // Intent is expected to carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // unknown features and schemes resolve to nothing and start nothing
        assertNull(resolver.resolveUrl(new YCUrl("yc://feature/NO_SUCH_FEATURE/?x=1"), app));
        // The ftp scheme has no resolver, so it returns null.
        assertNull(resolver.resolveUrl("ftp://127.0.0.1/file", app));
        // WEB without a url parameter resolves to nothing.
        assertNull(resolver.resolveUrl(new YCUrl("yc://feature/WEB/"), app));
        // None of the three null results started a screen.
        assertNull(next());
    }

    /** A resolver that answers with an intent of the given action. */
    private static class Fixed extends AbstractYcUrlResolver {
        /**
         * The single feature name this resolver is registered under.
         */
        private final String feature;
        /**
         * Action given to every Intent this resolver returns, used by the tests as its identity.
         */
        private final String action;

        Fixed(String feature, String action) {
            this.feature = feature;
            this.action = action;
        }

        /**
         * Ignores the link and the context; each call returns a new Intent with only the fixed
         * action set.
         */
        @Override
        public Intent resolve(YCUrl url, Context context) {
            return new Intent(action);
        }

        /**
         * A one-element array, so the resolver is registered under exactly the name given to the
         * constructor.
         */
        @Override
        public String[] getFeatures() {
            return new String[]{feature};
        }
    }
}
