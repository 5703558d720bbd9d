/*
 * Robolectric tests of the onboarding flow run by ModernOnboardingActivity. serve() writes a
 * config into a fresh temporary folder next to the notification tags, starts StandInServer and
 * PushStandIn, and initialises ModernOnboardingManager against the config base URL; it must be
 * called before the activity is built. page() and config() build small XML configs inline, so each
 * test can set page order, nextPageId, targetPageId and page actions. Tests drive the activity by
 * clicks and check the shown title, which fragment fills the onboarding container, and the push
 * settings stored in BetterC2DMManager.PREFS. A @Before step resets a static flag on
 * PushNotificationsFragment by reflection before every test.
 */
package com.belravel.nba.mobile.onboarding;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.AccountsTest;
import com.belravel.nba.mobile.accounts.register.SSOWrapperFragment;
import com.belravel.nba.mobile.accounts.register.WolvesRegistrationActivity;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.onboarding.modern.OnboardingPageFragment;
import com.belravel.nba.mobile.onboarding.modern.WolvesOnboardingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.PushStandIn;
import standin.StandInServer;

/**
 * The onboarding pages as ModernOnboardingActivity walks them, with the config and the push server
 * on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void askThePushQuestionAgain() throws Exception {
        // The push page asks its question once a process; each test here is a first start.
        Field once = PushNotificationsFragment.class.getDeclaredField("showNotificationPopup");
        once.setAccessible(true);
        once.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Serves the given onboarding config (and the test's push topics) and loads it. */
    private ModernOnboardingManager serve(String config) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A new folder for each call, so a test that serves twice never mixes files from its
        // earlier config.
        File folder = tmp.newFolder();
        Files.write(new File(folder, "onboarding.xml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        // Copies the notification topics from the test resources; the push page reads its three
        // toggles from them.
        AccountsTest.copy("onboarding/notification_tags.xml", folder);
        // Started only after both files are written, so the first request already sees them.
        StandInServer.start(folder);
        PushStandIn.install();
        // init comes after the server start because it loads the config from this base URL; a
        // later init call reloads it from the same server.
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url));
        return ModernOnboardingManager.getInstance();
    }

    private static String resource(String name) throws Exception {
        // Reads from the test classpath; a missing resource makes getResourceAsStream return null
        // and the read throws.
        return new String(OnboardingTest.class.getClassLoader().getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8);
    }

    public static String page(String id, String next, String inside) {
        // For example, page("a", "c", "") gives <Page id="a" title="Page a" style="s"
        // nextPageId="c"><Button id="a_b" text="Go a"/></Page>; a null next leaves out nextPageId.
        // The title "Page <id>" is what the tests compare, and style "s" is the one that config()
        // declares.
        return "<Page id=\"" + id + "\" title=\"Page " + id + "\" style=\"s\"" + (next == null ? "" : " nextPageId=\"" + next + "\"")
                + ">" + inside + "<Button id=\"" + id + "_b\" text=\"Go " + id + "\"/></Page>";
    }

    public static String config(String pages) {
        // Declares the single style "s" that every page() refers to, followed by the given pages.
        return "<Onboarding version=\"2\"><Style id=\"s\" backgroundColor=\"#231F20\" textColor=\"#FFFFFF\"/>" + pages + "</Onboarding>";
    }

    private static void idle() throws InterruptedException {
        // A short real-time sleep lets work posted from other threads arrive before the main
        // looper runs its queued tasks.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(ModernOnboardingActivity a) throws InterruptedException {
        // Idles first so that a page change started by the last click has been applied before the
        // title is read; with no title view it returns null.
        idle();
        TextView title = a.findViewById(R.id.title);
        return title == null ? null : title.getText().toString();
    }

    private static Fragment shown(ModernOnboardingActivity a) {
        // The fragment currently in the onboarding container, or null when none has been added.
        return a.getSupportFragmentManager().findFragmentById(R.id.modern_onboarding_container);
    }

    @Test
    public void firstStartWalksThePagesThenGoesHomeAndNotAgain() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ModernOnboardingManager manager = serve(resource("onboarding/onboarding.xml"));
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // On a first start the home activity starts onboarding itself; the test builds the
        // onboarding activity from that intent.
        Intent onboarding = shadowOf(home).getNextStartedActivity();
        assertEquals(ModernOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class, onboarding).setup().get();
        assertEquals("Welcome to the pack", title(a));
        // button_one is the page's own button, which moves on to the next page.
        a.findViewById(R.id.button_one).performClick();
        idle();

        // The push page opens the opt-in screen; its one-time question comes first.
        assertTrue(shown(a) instanceof PushNotificationsFragment);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SharedPreferences push = app.getSharedPreferences(BetterC2DMManager.PREFS, Context.MODE_PRIVATE);
        // Writing the NEWS tag marks the end of the opt-in request, so the following checks only
        // run once it has been saved.
        idleUntil(() -> push.contains(BetterC2DMManager.PREF_TAG + "NEWS"));
        assertTrue(BetterC2DMManager.HAS_OPTED_IN);
        // A default of true means only a stored false passes, so GOALS was written as off rather
        // than simply left out.
        assertFalse(push.getBoolean(BetterC2DMManager.PREF_TAG + "GOALS", true));

        LinearLayout list = a.findViewById(R.id.onboarding_notification_list);
        assertEquals(3, list.getChildCount());
        // Child 2 is the GOALS toggle; tapping it turns that tag on in the preferences.
        SwitchCompat goals = list.getChildAt(2).findViewById(R.id.notification_toggle);
        goals.performClick();
        idleUntil(() -> push.getBoolean(BetterC2DMManager.PREF_TAG + "GOALS", false));

        // Its view made again (as when paged away and back) lists each setting once.
        Fragment page = shown(a);
        a.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Detach and attach rebuild the fragment's view; if rows were appended without clearing,
        // the list would hold 6 instead of 3.
        a.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.onboarding_notification_list)).getChildCount());

        a.findViewById(R.id.save_and_continue_button).performClick();
        assertEquals("You are all set", title(a));
        a.findViewById(R.id.button_one).performClick();
        // The last page's button finishes onboarding and starts the next screen.
        assertTrue(a.isFinishing());
        assertNotNull(shadowOf(a).getNextStartedActivity());

        assertFalse(manager.hasOnBoardingPagesToShow());
        // Re-initialising reloads the same config, yet the finished flow is remembered, so a new
        // home activity starts nothing.
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url));
        NBAHomeActivity again = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void pushPageTakesItsSpinnerDownWhenThePushServerFails() throws Exception {
        // A device that opted in before; the push server now refuses every request.
        RuntimeEnvironment.getApplication().getSharedPreferences(BetterC2DMManager.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(BetterC2DMManager.PREF_HAS_OPTED_IN, true).commit();
        serve(config(page("a", null, "") + page("p", null, "<Action type=\"PUSH_OPT_IN\"/>")));
        // From here on the server refuses requests under /push/, so every push request fails.
        StandInServer.drop("/push/");
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.button_one).performClick();
        idle();
        View spinner = a.findViewById(R.id.spinner_frame);

        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends when a new dialog replaces the question; that dialog must carry the push
        // error message.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != question);
        assertEquals(a.getString(R.string.push_notifications_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The failure path hides the spinner as well as showing the error.
        assertEquals(View.GONE, spinner.getVisibility());

        LinearLayout list = a.findViewById(R.id.onboarding_notification_list);
        list.getChildAt(2).findViewById(R.id.notification_toggle).performClick();
        // Tapping a toggle shows the spinner at once, and the failing request must take it down
        // again.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idleUntil(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void configWithoutPagesSkipsOnboarding() throws Exception {
        ModernOnboardingManager manager = serve(config(""));
        assertFalse(manager.hasOnBoardingPagesToShow());
        // Built with no pages to show, the activity finishes during setup and never adds a
        // fragment.
        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertNull(shown(a));
    }

    @Test
    public void skipGoesToTheNextPageIdOrEndsOnboarding() throws Exception {
        // Page a names c as next, so skip passes over b; c has no next, so skip from c ends
        // onboarding.
        serve(config(page("a", "c", "") + page("b", null, "") + page("c", null, "")));
        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        assertEquals("Page a", title(a));
        a.findViewById(R.id.skip_button).performClick();
        assertEquals("Page c", title(a));
        a.findViewById(R.id.skip_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void buttonsFollowTheirTargetAndBackReturnsAndGenericStylesUseTheGenericPage() throws Exception {
        // Style g has the generic template and page c uses it, so c is shown with
        // OnboardingPageFragment; button x on page a jumps straight to c.
        serve(config("<Style id=\"g\" template=\"generic\" textColor=\"#FFFFFF\"/>"
                + "<Page id=\"a\" title=\"Page a\" style=\"s\"><Button id=\"x\" text=\"To c\" targetPageId=\"c\"/></Page>"
                + page("b", null, "") + "<Page id=\"c\" title=\"Page c\" style=\"g\"><Description>Hi</Description></Page>"));
        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        a.findViewById(R.id.button_one).performClick();
        assertEquals("Page c", title(a));
        assertTrue(shown(a) instanceof OnboardingPageFragment);
        a.onBackPressed();
        assertEquals("Page a", title(a));
        // Page a has no nextPageId, so skip from it finishes onboarding even though b and c follow
        // in the config.
        a.findViewById(R.id.skip_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageActionsOpenTheirStepUnlessSettled() throws Exception {
        // Pages p, s and u each carry an action: push opt-in, SSO login and SSO sign-up with an
        // extra value; d is a plain page to end on.
        serve(config(page("a", null, "") + page("p", null, "<Action type=\"PUSH_OPT_IN\"/>")
                + page("s", null, "<Action type=\"SSO_LOGIN\" value=\"EXCLUSIVE_MEDIA\"/>")
                + page("u", null, "<Action type=\"SSO_SIGNUP\" value=\"SPORTSALLIANCE_REGISTER\" extra=\"SignupFlow1\"/>") + page("d", null, "")));
        // Marking the push question as already answered keeps page p as an ordinary page instead
        // of opening the opt-in screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(BetterC2DMManager.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(BetterC2DMManager.PREF_HAS_ACKED, true).commit();
        ModernOnboardingActivity a = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        a.findViewById(R.id.button_one).performClick();

        // The user has answered the push question before: the page itself stays.
        assertEquals("Page p", title(a));
        assertTrue(shown(a) instanceof WolvesOnboardingFragment);
        a.findViewById(R.id.button_one).performClick();
        idle();

        // The sign-in step replaces its page; backing out of the landing screen returns a page.
        SSOWrapperFragment wrapper = (SSOWrapperFragment) shown(a);
        // A cancelled result from the landing screen puts page p back in place of the sign-in
        // step.
        wrapper.onActivityResult(65477, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Page p", title(a));
        a.findViewById(R.id.button_one).performClick();
        idle();
        ((SSOWrapperFragment) shown(a)).onActivityResult(65477, SSOWrapperFragment.RESULT_CODE_SKIP, null);
        idle();

        // The sign-up step opens the registration screen embedded; its skip goes on.
        Intent registration = shadowOf(a).getNextStartedActivity();
        assertEquals(WolvesRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertTrue(registration.getBooleanExtra(WolvesRegistrationActivity.EXTRA_EMBEDDED_MODE, false));
        ((SSOWrapperFragment) shown(a)).onActivityResult(65457, 1023, null);
        assertEquals("Page d", title(a));
    }
}
