package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.Personalization;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.VideoToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * The app's account client. Each request goes to the account server (base URL from the
 * R.string.sso_base_url setting) over HTTP through ConnectionFactory, on a background thread; the
 * listener is called on that thread. Replies are XML:
 * <ul>
 * <li>{@code POST accounts/authenticate}, {@code POST accounts/register} answer a session:
 * {@code <Session><YinzId/><Ticket/><Email/><UserName/></Session>}</li>
 * <li>{@code GET accounts/profile[?keys=a,b]}, {@code GET accounts/profile/segment?segment=s[&device=true]}
 * answer {@code <Profile><Value key="k">v</Value></Profile>}; {@code POST accounts/profile/update} stores values</li>
 * <li>{@code POST accounts/videotoken} answers {@code <Token><VideoToken>..</VideoToken></Token>}</li>
 * <li>{@code GET accounts/config} answers the SSO config (see SSOConfigData)</li>
 * <li>errors: any root with {@code <ErrorCode>} and {@code <UserMessage><Title/><Content/></UserMessage>}</li>
 * </ul>
 * Signed-in calls send the session ticket in the {@value #TICKET_HEADER} header. The session is kept
 * in shared preferences, so it survives a restart.
 */
public class BelravelAccountManager {

    public interface AccountRequestListener {
        void onSuccess(AccountRequestType type, Object response);

        void onFailure(AccountRequestType type, int httpReturnCode, SSOErrorResponse error);
    }

    public static final String TICKET_HEADER = "X-Access-Ticket";
    static final String PREFS = "belravel account session";
    private static final int TIMEOUT_MS = 30000;
    /** How long a config getter waits for the config request that is under way. */
    private static final long CONFIG_WAIT_MS = 10000;

    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "account-requests");
        t.setDaemon(true);
        return t;
    });

    /** The application the session and config below belong to. */
    private static Context appContext;
    private static String yinzId, ticket, email, userName;
    private static SSOConfigData config;
    private static CountDownLatch configLoad;

    private BelravelAccountManager() {
    }

    /** Reads the session of the running application (again, when the application changed). */
    private static synchronized Context context() {
        Context app = BaseApplication.getInstance();
        if (app != appContext) {
            appContext = app;
            config = null;
            configLoad = null;
            yinzId = ticket = email = userName = null;
            if (app != null) {
                SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                yinzId = prefs.getString("yinzId", null);
                ticket = prefs.getString("ticket", null);
                email = prefs.getString("email", null);
                userName = prefs.getString("userName", null);
            }
        }
        return app;
    }

    // ---- session ----

    public static synchronized boolean isUserAuthenticated() {
        context();
        return ticket != null && !ticket.isEmpty();
    }

    public static synchronized String getYinzId() {
        context();
        return yinzId;
    }

    public static synchronized String getCachedAccessTicket() {
        context();
        return ticket;
    }

    public static synchronized String getUserEmail() {
        context();
        return email;
    }

    public static synchronized String getCustomUserName() {
        context();
        return userName;
    }

    private static synchronized void storeSession(Node session) {
        Context app = context();
        yinzId = session.getTextForChild("YinzId");
        ticket = session.getTextForChild("Ticket");
        email = session.getTextForChild("Email");
        userName = session.getTextForChild("UserName");
        if (app != null) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("yinzId", yinzId).putString("ticket", ticket)
                    .putString("email", email).putString("userName", userName).apply();
        }
    }

    // ---- sign-in screens and their config ----

    /** The landing screen for the feature; ycUrl is opened after a sign-in that is not embedded. */
    public static Intent initLandingPage(Context ctx, String featureId, String ycUrl, boolean embedded) {
        Intent intent = new Intent(ctx, WolvesSSOLandingActivity.class);
        intent.putExtra(WolvesSSOLandingActivity.EXTRA_FEATURE_ID, featureId);
        intent.putExtra(WolvesSSOLandingActivity.EXTRA_FEATURE_YC_URL, ycUrl);
        intent.putExtra(WolvesSSOLandingActivity.EXTRA_EMBEDDED_MODE, embedded);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static SSOConfigData.PromoConfig getLandingPromoConfig(String featureId) {
        return config().getPromoConfig(featureId);
    }

    public static SSOConfigData.Workflow getWorkflow(SSOConfigData.WorkflowType type) {
        return config().getWorkflow(type);
    }

    public static SSOConfigData.AuthAccount getAuthAccountConfig(AuthenticationType type) {
        return config().getAuthAccount(type);
    }

    public static List<Personalization> getPersonalizations() {
        return config().getPersonalizations();
    }

    /**
     * The SSO config, loaded once per application from the account server; waits for a load under
     * way. When the server can't be reached the config is empty and the next call asks again.
     */
    private static SSOConfigData config() {
        CountDownLatch load;
        synchronized (BelravelAccountManager.class) {
            context();
            if (config != null) {
                return config;
            }
            if (configLoad == null) {
                final CountDownLatch started = new CountDownLatch(1);
                configLoad = started;
                executor.execute(() -> {
                    Reply reply = request("accounts/config", ConnectionFactory.RequestMethod.GET, null, false);
                    synchronized (BelravelAccountManager.class) {
                        if (configLoad == started) {
                            if (reply.ok() && reply.node != null) {
                                config = new SSOConfigData(reply.node);
                            }
                            configLoad = null;
                        }
                    }
                    started.countDown();
                });
            }
            load = configLoad;
        }
        try {
            load.await(CONFIG_WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (BelravelAccountManager.class) {
            return config != null ? config : new SSOConfigData(null);
        }
    }

    // ---- requests ----

    public static void authenticateUser(AuthenticationType type, final AccountRequestListener listener, final AccountCredentials creds) {
        DLog.v("SSO", "Authenticating with " + type);
        final Map<String, String> params = creds.toParams();
        executor.execute(() -> {
            Reply reply = request("accounts/authenticate", ConnectionFactory.RequestMethod.POST, params, false);
            if (reply.ok() && reply.node != null) {
                storeSession(reply.node);
            }
            reply.deliver(AccountRequestType.AUTHENTICATE, listener, new SSOResponse(reply.node, reply.code));
        });
    }

    /**
     * Registers the account and signs it in. Emits null on success, and the server's error
     * otherwise; it never calls onError.
     */
    public static Observable<SSOErrorResponse> getRegisterSportsAllianceUserResponseObservable(final RegistrationData data) {
        return Observable.fromCallable(() -> {
            Reply reply = request("accounts/register", ConnectionFactory.RequestMethod.POST, data.toParams(), false);
            if (reply.ok() && reply.node != null) {
                storeSession(reply.node);
                return null;
            }
            return reply.error();
        });
    }

    /** Loads the signed-in user's profile and keeps its email and name. */
    public static void getBasicUserProfile(final AccountRequestListener listener) {
        executor.execute(() -> {
            Reply reply = request("accounts/profile", ConnectionFactory.RequestMethod.GET, null, true);
            ProfileData profile = new ProfileData(reply.node);
            if (reply.ok()) {
                synchronized (BelravelAccountManager.class) {
                    if (profile.get("email") != null) {
                        email = profile.get("email").value;
                    }
                    if (profile.get("userName") != null) {
                        userName = profile.get("userName").value;
                    }
                }
            }
            reply.deliver(AccountRequestType.GET_COMBINED_PROFILE, listener, profile);
        });
    }

    /** Stores the device's mobile network operator name in the user's profile. */
    public static void updateProfileCarrierString() {
        Context app = context();
        TelephonyManager tm = app == null ? null : (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("carrier", carrier);
        executor.execute(() -> {
            Reply reply = request("accounts/profile/update", ConnectionFactory.RequestMethod.POST, params, true);
            reply.deliver(AccountRequestType.UPDATE_PROFILE_SEGMENT, null, new SSOResponse(reply.node, reply.code));
        });
    }

    public static void getCombinedUserProfile(final AccountRequestListener listener, List<String> keys) {
        final Map<String, String> params = new LinkedHashMap<>();
        if (keys != null && !keys.isEmpty()) {
            params.put("keys", android.text.TextUtils.join(",", keys));
        }
        executor.execute(() -> {
            Reply reply = request("accounts/profile", ConnectionFactory.RequestMethod.GET, params, true);
            reply.deliver(AccountRequestType.GET_COMBINED_PROFILE, listener, new ProfileData(reply.node));
        });
    }

    public static void getProfileSegment(String segment, AccountRequestListener listener) {
        getProfileSegment(segment, listener, false);
    }

    /** The user's segment, or the device's when device is true. */
    public static void getProfileSegment(String segment, final AccountRequestListener listener, final boolean device) {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("segment", segment == null ? "" : segment);
        if (device) {
            params.put("device", "true");
        }
        executor.execute(() -> {
            Reply reply = request("accounts/profile/segment", ConnectionFactory.RequestMethod.GET, params, true);
            reply.deliver(device ? AccountRequestType.GET_DEVICE_PROFILE_SEGMENT : AccountRequestType.GET_PROFILE_SEGMENT,
                    listener, new ProfileData(reply.node));
        });
    }

    /** A token for subscription video; the server answers 401 when nobody is signed in. */
    public static void getSubscriptionVideoToken(Map<String, ?> requestParams, final AccountRequestListener listener) {
        final Map<String, String> params = new LinkedHashMap<>();
        if (requestParams != null) {
            for (Map.Entry<String, ?> e : requestParams.entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        executor.execute(() -> {
            Reply reply = request("accounts/videotoken", ConnectionFactory.RequestMethod.POST, params, true);
            reply.deliver(AccountRequestType.GET_VIDEO_TOKEN, listener, new VideoToken(reply.node));
        });
    }

    // ---- transport ----

    /** One reply: HTTP status (-1 when no reply came) and its parsed XML (null when none). */
    private static final class Reply {
        final int code;
        final Node node;

        Reply(int code, Node node) {
            this.code = code;
            this.node = node;
        }

        boolean ok() {
            return code >= 200 && code < 300;
        }

        SSOErrorResponse error() {
            return new SSOErrorResponse(node != null && node.hasChildWithName("ErrorCode") ? node : null, code);
        }

        void deliver(AccountRequestType type, AccountRequestListener listener, Object success) {
            if (listener == null) {
                return;
            }
            if (ok()) {
                listener.onSuccess(type, success);
            } else {
                listener.onFailure(type, code, error());
            }
        }
    }

    private static Reply request(String path, ConnectionFactory.RequestMethod method, Map<String, String> params, boolean signedIn) {
        Context app = context();
        if (app == null) {
            return new Reply(-1, null);
        }
        String base = app.getString(R.string.sso_base_url);
        String url = base.endsWith("/") ? base + path : base + "/" + path;
        Map<String, String> headers = new HashMap<>();
        String currentTicket = getCachedAccessTicket();
        if (signedIn && currentTicket != null) {
            headers.put(TICKET_HEADER, currentTicket);
        }
        Connection connection = ConnectionFactory.getConnection(url, method, headers, params, null,
                true, true, false, false, TIMEOUT_MS, TIMEOUT_MS, false);
        Node node = connection.data.length > 0 ? NodeFactory.nodeFromBytes(connection.data) : null;
        DLog.v("SSO", method + " " + path + " -> " + connection.responseCode);
        return new Reply(connection.responseCode, node);
    }
}
