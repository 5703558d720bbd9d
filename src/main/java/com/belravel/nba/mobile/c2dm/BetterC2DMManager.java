package com.belravel.nba.mobile.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Push notification registration. This build has no push service, so the device is registered with
 * the push server under its install id: {@code POST push/register} (device, optin) and
 * {@code POST push/settings} (device, tags, values: comma-separated), both on the server at
 * R.string.config_base_url. The opt-in and each tag's setting are stored in the
 * {@value #PREFS} preferences once the server has taken them. The topics come from
 * {@value #TAGS_FILE} on the same server. Listeners are called on a background thread.
 */
public class BetterC2DMManager {

    public interface RegistrationListener {
        void onRegistrationError(C2DMCode code);

        void onRegistrationSuccess(C2DMCode code);

        void onSettingsUpdateSuccess();

        void onSettingsUpdateError();
    }

    public enum C2DMCode {
        REGISTERED, UNREGISTERED, SERVER_ERROR, NETWORK_ERROR
    }

    public static final String PREFS = "C2DM Preferences File Name";
    public static final String PREF_HAS_ACKED = "Pref Has Acked";
    public static final String PREF_HAS_OPTED_IN = "Pref Has Opted In";
    /** Prefix of a tag's stored setting: "Pref Tag " + tag id. */
    public static final String PREF_TAG = "Pref Tag ";
    static final String TAGS_FILE = "notification_tags.xml";

    public static boolean HAS_OPTED_IN = false;
    public static boolean HAS_ACKED = false;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "push-registration");
        t.setDaemon(true);
        return t;
    });
    private static Context loadedFor;
    private static NotificationTags tagData;

    private BetterC2DMManager() {
    }

    /** Reads the stored opt-in and acknowledgement when the application is new to this class. */
    private static synchronized Context context() {
        Context app = BaseApplication.getInstance();
        if (app != loadedFor) {
            loadedFor = app;
            tagData = null;
            HAS_OPTED_IN = app != null && prefs(app).getBoolean(PREF_HAS_OPTED_IN, false);
            HAS_ACKED = app != null && prefs(app).getBoolean(PREF_HAS_ACKED, false);
        }
        return app;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The push topics from the server, or null when they can't be had. Blocks while it loads them. */
    public static NotificationTags getTagData() {
        Context app = context();
        synchronized (BetterC2DMManager.class) {
            if (tagData != null || app == null) {
                return tagData;
            }
        }
        // Asked from the UI thread: the request itself runs on the background thread.
        NotificationTags loaded = null;
        try {
            loaded = executor.submit(() -> {
                Connection connection = get(app, TAGS_FILE);
                Node root = connection.successfulResponse() ? NodeFactory.nodeFromBytes(connection.data) : null;
                return root == null ? null : new NotificationTags(root);
            }).get();
        } catch (Exception e) {
            DLog.e("Push", e);
        }
        synchronized (BetterC2DMManager.class) {
            tagData = loaded;
            return tagData;
        }
    }

    public static void optIn(final boolean optIn, final RegistrationListener listener) {
        final Context app = context();
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("optin", String.valueOf(optIn));
        executor.execute(() -> {
            Connection connection = app == null ? null : post(app, "push/register", params);
            if (connection != null && connection.successfulResponse()) {
                HAS_OPTED_IN = optIn;
                prefs(app).edit().putBoolean(PREF_HAS_OPTED_IN, optIn).apply();
                if (listener != null) {
                    listener.onRegistrationSuccess(optIn ? C2DMCode.REGISTERED : C2DMCode.UNREGISTERED);
                }
            } else if (listener != null) {
                listener.onRegistrationError(connection == null || connection.responseCode < 0 ? C2DMCode.NETWORK_ERROR : C2DMCode.SERVER_ERROR);
            }
        });
    }

    public static void updateSetting(String tag, boolean on, RegistrationListener listener) {
        updateSetting(new String[]{tag}, new boolean[]{on}, listener);
    }

    public static void updateSetting(final String[] tags, final boolean[] values, final RegistrationListener listener) {
        final Context app = context();
        StringBuilder tagList = new StringBuilder();
        StringBuilder valueList = new StringBuilder();
        for (int i = 0; i < tags.length; i++) {
            tagList.append(i > 0 ? "," : "").append(tags[i]);
            valueList.append(i > 0 ? "," : "").append(values[i]);
        }
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("tags", tagList.toString());
        params.put("values", valueList.toString());
        executor.execute(() -> {
            Connection connection = app == null ? null : post(app, "push/settings", params);
            if (connection != null && connection.successfulResponse()) {
                SharedPreferences.Editor editor = prefs(app).edit();
                for (int i = 0; i < tags.length; i++) {
                    editor.putBoolean(PREF_TAG + tags[i], values[i]);
                }
                editor.apply();
                if (listener != null) {
                    listener.onSettingsUpdateSuccess();
                }
            } else if (listener != null) {
                listener.onSettingsUpdateError();
            }
        });
    }

    private static String url(Context app, String path) {
        String base = app.getString(R.string.config_base_url);
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    private static Connection get(Context app, String path) {
        return ConnectionFactory.getConnection(url(app, path), ConnectionFactory.RequestMethod.GET, null, null, null,
                true, true, false, false, 30000, 30000, false);
    }

    private static Connection post(Context app, String path, Map<String, String> params) {
        params.put("device", ((BaseApplication) app).getInstallID());
        return ConnectionFactory.getConnection(url(app, path), ConnectionFactory.RequestMethod.POST, null, params, null,
                true, true, false, false, 30000, 30000, false);
    }
}
