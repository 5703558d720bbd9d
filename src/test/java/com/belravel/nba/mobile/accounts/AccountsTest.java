/*
 * Robolectric tests of the sign-in and registration screens and of BelravelAccountManager's calls,
 * run against AccountStandIn served by StandInServer. Before each test, the accounts list and SSO
 * config are copied from test resources into a fresh temporary folder; the server is started on
 * that folder and the account handlers are installed from the copies. After each test, video
 * tokens are switched off again and the server is stopped. The screen tests fill fields, click the
 * first child of button frames, and wait through VideoTest.idleUntil for the activity to finish or
 * an alert dialog to appear. The manager tests hand in a Result's listener and block on its
 * futures with a ten-second limit.
 */
package com.belravel.nba.mobile.accounts;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SportsAllianceSocialCredentials;
import com.belravel.nba.mobile.accounts.data.VideoToken;
import com.belravel.nba.mobile.accounts.register.SSOWrapperFragment;
import com.belravel.nba.mobile.accounts.register.WolvesRegistrationActivity;
import com.belravel.nba.mobile.onboarding.OnboardingTest;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.video.VideoTest;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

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
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.AccountStandIn;
import standin.StandInServer;

/**
 * Sign-in and registration against the account stand-in, as the screens run them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * JUnit creates the folder before each test and deletes it after, so every test starts from
     * its own copy of the files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Used both for the landing page's intent and for the onboarding page's SSO_LOGIN action, so
     * both paths ask for the same feature.
     */
    static final String FEATURE = "EXCLUSIVE_MEDIA";

    @Before
    public void startServer() throws Exception {
        File folder = tmp.newFolder("data");
        File accounts = copy("accounts/accounts.txt", folder);
        File config = copy("accounts/sso_config.xml", folder);
        // The server and the account handlers receive the copies, so a test that writes into the
        // folder, as the onboarding test does, changes only its own files.
        StandInServer.start(folder);
        AccountStandIn.install(accounts, config);
    }

    @After
    public void stopServer() {
        // Switches off the video-token grant that one test turns on, so no later test inherits it.
        VideoTest.grantVideoTokens(false);
        StandInServer.stop();
    }

    /**
     * Copies a class-path resource into folder under its own file name: "accounts/accounts.txt"
     * becomes folder/accounts.txt. A missing resource gives a null stream, on which Files.copy
     * throws; an existing target file makes it throw FileAlreadyExistsException.
     */
    public static File copy(String resource, File folder) throws Exception {
        File out = new File(folder, new File(resource).getName());
        try (InputStream in = AccountsTest.class.getClassLoader().getResourceAsStream(resource)) {
            Files.copy(in, out.toPath());
        }
        return out;
    }

    /**
     * initLandingPage builds the intent, with embedded choosing the mode whose skip behaviour
     * landingResultCodes checks; setup() takes the activity to resumed.
     */
    static ActivityController<WolvesSSOLandingActivity> landing(boolean embedded) {
        Intent intent = BelravelAccountManager.initLandingPage(RuntimeEnvironment.getApplication(), FEATURE, null, embedded);
        return Robolectric.buildActivity(WolvesSSOLandingActivity.class, intent).setup();
    }

    /**
     * The login button is the first child of its frame, so the click goes to that child rather
     * than to the frame.
     */
    static void signIn(Activity a, String email, String password) {
        ((EditText) a.findViewById(R.id.wolves_login_email)).setText(email);
        ((EditText) a.findViewById(R.id.wolves_login_password)).setText(password);
        ((LinearLayout) a.findViewById(R.id.wolves_login_button_frame)).getChildAt(0).performClick();
    }

    /**
     * Turns the listener's callbacks into futures: whichever callback fires completes its own
     * future, and the other stays pending, so waiting on the wrong one ends in a timeout.
     */
    static final class Result {
        final CompletableFuture<Object> success = new CompletableFuture<>();
        final CompletableFuture<Object[]> failure = new CompletableFuture<>();
        final BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object response) {
                success.complete(response);
            }

            @Override
            public void onFailure(AccountRequestType type, int httpReturnCode, SSOErrorResponse error) {
                // Both values travel through one future as an Object array; the int is boxed to
                // Integer, which is why assertEquals(404, ...) compares equal.
                failure.complete(new Object[]{httpReturnCode, error});
            }
        };

        Object[] awaitFailure() throws Exception {
            // A request that never calls back fails the test with a TimeoutException after ten
            // seconds instead of hanging it.
            return failure.get(10, TimeUnit.SECONDS);
        }
    }

    // ---- email and password ----

    @Test
    public void listedAccountSignsInFromTheLandingScreen() throws Exception {
        WolvesSSOLandingActivity a = landing(true).get();
        assertEquals("Members only", ((TextView) a.findViewById(R.id.wolves_landing_activity_title)).getText().toString());
        assertFalse(BelravelAccountManager.isUserAuthenticated());

        signIn(a, "fan@example.com", "Howl2024");
        // The screen finishes itself after a successful sign-in; waiting for isFinishing covers
        // the round trip to the server.
        idleUntil(a::isFinishing);

        assertTrue(BelravelAccountManager.isUserAuthenticated());
        assertEquals("fan@example.com", BelravelAccountManager.getUserEmail());
        assertEquals("Wendy Wolf", BelravelAccountManager.getCustomUserName());
        // 333 is also the result code the registration tests and landingResultCodes see after a
        // successful step.
        assertEquals(333, shadowOf(a).getResultCode());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        WolvesSSOLandingActivity a = landing(false).get();
        signIn(a, "fan@example.com", "Wrong1pass");
        // A failed sign-in shows an alert dialog rather than finishing, so the test waits for a
        // dialog to appear.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The email or password is not right.", shadowOf(dialog).getMessage().toString());
        assertEquals("Sign-in failed", shadowOf(dialog).getTitle().toString());
        assertFalse(BelravelAccountManager.isUserAuthenticated());
        // The screen stays open so the user can try again.
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() throws Exception {
        WolvesSSOLandingActivity a = landing(false).get();
        signIn(a, "", "Howl2024");
        // Validation runs on the click itself, before any request: an empty email sets the
        // sso_validateEmail error on the field.
        assertEquals(a.getString(R.string.sso_validateEmail), ((EditText) a.findViewById(R.id.wolves_login_email)).getError().toString());

        signIn(a, "fan@example.com", "");
        assertEquals(a.getString(R.string.sso_validatePassword), ((EditText) a.findViewById(R.id.wolves_login_password)).getError().toString());
        // Gives any request that validation let through time to reach the server, so an empty log
        // below means no request was sent, not a late one.
        Thread.sleep(200);
        // The server's request log is searched for any line naming authenticate.
        assertTrue(StandInServer.requests().stream().noneMatch(r -> r.contains("authenticate")));
    }

    @Test
    public void forgotPasswordOpensTheConfiguredPage() throws Exception {
        WolvesSSOLandingActivity a = landing(false).get();
        a.findViewById(R.id.wolves_login_forgot_password_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Only the started intent is read, so no page loads; the URL travels in the extra named
        // "Web activity extra url".
        assertEquals("http://127.0.0.1:8765/forgot.html", next.getStringExtra("Web activity extra url"));
    }

    // ---- Facebook ----

    @Test
    public void facebookLoginHandsItsTokenOnAndItsProfileGoesToTheAccountServer() throws Exception {
        WolvesSSOLandingActivity a = landing(false).get();
        ((LinearLayout) a.findViewById(R.id.wolves_login_social_button_frame)).getChildAt(0).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        // Only the package prefix is checked, so any Facebook SDK activity passes.
        assertTrue(login.getComponent().getClassName().startsWith("com.facebook."));

        // Facebook's answer: a token for the permissions the config asks for.
        Set<String> permissions = new HashSet<>(Arrays.asList("public_profile", "email"));
        // The token and the login request carry the same permission set, matching what the config
        // asks for.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "1234", permissions, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, permissions,
                DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), "auth-1");
        // Delivers RESULT_OK with the token result to the landing's onActivityResult, as if the
        // SDK's login screen had returned.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
        // The SDK has made the received token current, so the landing passed the result on to it.
        assertEquals("fb-token", AccessToken.getCurrentAccessToken().getToken());

        // Facebook's profile request gets no answer here: the sign-in stops with a message, spinner down.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(a.getString(R.string.sso_error_unknown_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The spinner is down again after the failure, so the screen does not stay stuck in a
        // loading state.
        assertEquals(View.GONE, a.findViewById(R.id.yinz_menu_activity_spinner).getVisibility());

        // What the Graph reply gives the landing screen goes to the account server as social credentials.
        Result known = new Result();
        // The call the landing would make once it had the profile: provider name, the token, then
        // first name, last name and email.
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, known.listener,
                new SportsAllianceSocialCredentials("facebook", "fb-token", null, "Wendy", "Wolf", "fan@example.com"));
        // Completing the success future within ten seconds shows the account server accepted the
        // social credentials.
        known.success.get(10, TimeUnit.SECONDS);
        assertTrue(BelravelAccountManager.isUserAuthenticated());
    }

    // ---- registration ----

    static ActivityController<WolvesRegistrationActivity> registration(boolean embedded) {
        // The registration activity receives the SPORTSALLIANCE_REGISTER workflow from the
        // manager's loaded SSO config, plus the embedded flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WolvesRegistrationActivity.class);
        intent.putExtra(WolvesRegistrationActivity.EXTRA_WORKFLOW_CONFIG,
                BelravelAccountManager.getWorkflow(SSOConfigData.WorkflowType.SPORTSALLIANCE_REGISTER));
        intent.putExtra(WolvesRegistrationActivity.EXTRA_EMBEDDED_MODE, embedded);
        return Robolectric.buildActivity(WolvesRegistrationActivity.class, intent).setup();
    }

    static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newAccountRegistersAndCanThenSignIn() throws Exception {
        WolvesRegistrationActivity a = registration(true).get();
        fill(a, R.id.wolves_register_first_name, "Pat");
        fill(a, R.id.wolves_register_last_name, "Pup");
        fill(a, R.id.wolves_register_email, "pat@example.com");
        fill(a, R.id.wolves_register_password, "Cubs2024");
        fill(a, R.id.wolves_register_confirm_password, "Cubs2024");
        ((LinearLayout) a.findViewById(R.id.wolves_register_button_frame)).getChildAt(0).performClick();
        // Like the landing, a successful registration finishes the screen with result code 333.
        idleUntil(a::isFinishing);
        assertEquals(333, shadowOf(a).getResultCode());
        assertTrue(BelravelAccountManager.isUserAuthenticated());
        // The profile update is sent after the screen has finished, so the test waits for it to
        // appear in the server's request log before signing in a second time.
        idleUntil(() -> StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST /accounts/profile/update")));

        Result again = new Result();
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, again.listener,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "pat@example.com", "Cubs2024"));
        again.success.get(10, TimeUnit.SECONDS);
        // The second sign-in reads back the first and last names entered on the form, joined by a
        // space.
        assertEquals("Pat Pup", BelravelAccountManager.getCustomUserName());
    }

    @Test
    public void registeringAnExistingEmailShowsTheServersMessage() throws Exception {
        WolvesRegistrationActivity a = registration(false).get();
        fill(a, R.id.wolves_register_first_name, "Wendy");
        fill(a, R.id.wolves_register_last_name, "Wolf");
        fill(a, R.id.wolves_register_email, "fan@example.com");
        fill(a, R.id.wolves_register_password, "Howl2024");
        // The confirmation deliberately differs from the password.
        fill(a, R.id.wolves_register_confirm_password, "Howl2025");
        View create = ((LinearLayout) a.findViewById(R.id.wolves_register_button_frame)).getChildAt(0);
        create.performClick();
        // A mismatched confirmation stops the click at validation, with the error on the confirm
        // field.
        assertEquals(a.getString(R.string.sso_validateConfirmPassword),
                ((EditText) a.findViewById(R.id.wolves_register_confirm_password)).getError().toString());

        fill(a, R.id.wolves_register_confirm_password, "Howl2024");
        // With matching passwords the request goes out, and the server's refusal for an existing
        // email appears as an alert dialog.
        create.performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("An account for fan@example.com already exists.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.isFinishing());
    }

    // ---- the embedded step ----

    @Test
    public void embeddedStepSignsInThenShowsThePersonalizationSlides() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three onboarding pages, the middle one carrying an SSO_LOGIN action for FEATURE; the
        // file is written into the server's folder before ModernOnboardingManager.init loads the
        // configuration from config_base_url.
        Files.write(new File(StandInServer.folder(), "onboarding.xml").toPath(), OnboardingTest.config(OnboardingTest.page("a", null, "")
                + OnboardingTest.page("s", null, "<Action type=\"SSO_LOGIN\" value=\"" + FEATURE + "\"/>")
                + OnboardingTest.page("d", null, "")).getBytes(StandardCharsets.UTF_8));
        ModernOnboardingManager.init(app, app.getString(R.string.config_base_url));
        ModernOnboardingActivity host = Robolectric.buildActivity(ModernOnboardingActivity.class).setup().get();
        // One click and a looper drain bring the onboarding to the page whose action starts the
        // landing screen.
        host.findViewById(R.id.button_one).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WolvesSSOLandingActivity.class.getName(), started.getComponent().getClassName());
        // The onboarding starts the landing in embedded mode.
        assertTrue(started.getBooleanExtra(WolvesSSOLandingActivity.EXTRA_EMBEDDED_MODE, false));

        SSOWrapperFragment wrapper = (SSOWrapperFragment) host.getSupportFragmentManager().findFragmentById(R.id.modern_onboarding_container);
        // The landing's result is handed straight to the SSOWrapperFragment in the onboarding
        // container, with 333 as the result code, instead of running the landing.
        wrapper.onActivityResult(65477, 333, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After a successful sign-in, two personalization slides come before the remaining
        // onboarding page.
        assertEquals("Your teams", ((TextView) host.findViewById(R.id.sso_personalization_title)).getText().toString());
        host.findViewById(R.id.sso_personalization_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your alerts", ((TextView) host.findViewById(R.id.sso_personalization_title)).getText().toString());
        host.findViewById(R.id.sso_personalization_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last next click leaves the slides and shows the third onboarding page.
        assertEquals("Page d", ((TextView) host.findViewById(R.id.title)).getText().toString());
    }

    // ---- result codes of the screens ----

    @Test
    public void landingResultCodes() {
        WolvesSSOLandingActivity embedded = landing(true).get();
        embedded.findViewById(R.id.wolves_landing_activity_skip_title).performClick();
        // In embedded mode the skip finishes the landing with result code 9586.
        assertEquals(9586, shadowOf(embedded).getResultCode());

        WolvesSSOLandingActivity plain = landing(false).get();
        // In plain mode the skip is hidden, but performClick does not check visibility, so its
        // listener still runs and cancels the screen.
        assertEquals(View.GONE, plain.findViewById(R.id.wolves_landing_activity_skip_title).getVisibility());
        plain.findViewById(R.id.wolves_landing_activity_skip_title).performClick();
        assertTrue(plain.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());

        // The register button opens the registration for request 10; its success ends the landing too.
        WolvesSSOLandingActivity afterSignUp = landing(true).get();
        ((LinearLayout) afterSignUp.findViewById(R.id.wolves_landing_register_button_frame)).getChildAt(0).performClick();
        Intent register = shadowOf(afterSignUp).getNextStartedActivity();
        assertEquals(WolvesRegistrationActivity.class.getName(), register.getComponent().getClassName());
        // Result code 333 from the registration ends the landing with the same code.
        shadowOf(afterSignUp).receiveResult(register, 333, null);
        assertTrue(afterSignUp.isFinishing());
        assertEquals(333, shadowOf(afterSignUp).getResultCode());
    }

    @Test
    public void registrationSkipGivesItsResultOnlyWhenEmbedded() {
        WolvesRegistrationActivity embedded = registration(true).get();
        embedded.findViewById(R.id.wolves_register_skip_title).performClick();
        // In embedded mode the registration skip gives result code 1023.
        assertEquals(1023, shadowOf(embedded).getResultCode());

        WolvesRegistrationActivity plain = registration(false).get();
        // In plain mode the registration skip is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.wolves_register_skip_title).getVisibility());
    }

    // ---- tokens and profile for other screens; error mapping ----

    @Test
    public void signedInUserGetsAVideoTokenAndTheProfileKeysAskedFor() throws Exception {
        Result auth = new Result();
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, auth.listener,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "fan@example.com", "Howl2024"));
        auth.success.get(10, TimeUnit.SECONDS);

        // Video tokens are granted only while this switch is on; the @After method turns it off
        // again.
        VideoTest.grantVideoTokens(true);
        Result token = new Result();
        // An empty parameter map is enough for a token to come back.
        BelravelAccountManager.getSubscriptionVideoToken(new HashMap<String, String>(), token.listener);
        assertFalse(((VideoToken) token.success.get(10, TimeUnit.SECONDS)).videoToken.isEmpty());

        Result profile = new Result();
        // Only firstName is asked for, so the returned profile holds that key and no lastName
        // entry.
        BelravelAccountManager.getCombinedUserProfile(profile.listener, Arrays.asList("firstName"));
        ProfileData data =
                (ProfileData) profile.success.get(10, TimeUnit.SECONDS);
        assertEquals("Wendy", data.get("firstName").value);
        assertNull(data.get("lastName"));
    }

    @Test
    public void errorRepliesMapToTheirCodes() throws Exception {
        Result unknownAccount = new Result();
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, unknownAccount.listener,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "nobody@example.com", "Howl2024"));
        Object[] noAccount = unknownAccount.awaitFailure();
        // An email with no account gives HTTP 404 mapped to NO_YC_ACCOUNT.
        assertEquals(404, noAccount[0]);
        assertEquals(SSOErrorResponse.APIErrorCode.NO_YC_ACCOUNT, ((SSOErrorResponse) noAccount[1]).errorCode);

        Result wrong = new Result();
        BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, wrong.listener,
                new AccountCredentials(AuthenticationType.SPORTSALLIANCE, "fan@example.com", "nope"));
        // A wrong password maps to INVALID_CREDS; only the error code is checked here.
        assertEquals(SSOErrorResponse.APIErrorCode.INVALID_CREDS, ((SSOErrorResponse) wrong.awaitFailure()[1]).errorCode);

        // No reply at all gives the app's own "unknown" texts.
        StandInServer.stop();
        // With the server stopped no reply arrives, so the failure carries the code -1.
        Result offline = new Result();
        BelravelAccountManager.getProfileSegment("teams", offline.listener);
        Object[] failure = offline.awaitFailure();
        assertEquals(-1, failure[0]);
        SSOErrorResponse error = (SSOErrorResponse) failure[1];
        assertEquals(SSOErrorResponse.APIErrorCode.UNKNOWN, error.errorCode);
        // The error text comes from the app's own sso_error_unknown_title string, since the server
        // sent none.
        assertEquals(BaseApplication.getInstance().getString(R.string.sso_error_unknown_title), error.errorTitle);
    }
}
