package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads the onboarding configuration ({@value #CONFIG_FILE} under the config base URL) on a
 * background thread and answers its pages and styles:
 * <pre>
 * &lt;Onboarding version="1"&gt; &lt;Style .../&gt;* &lt;Page .../&gt;* &lt;/Onboarding&gt;
 * </pre>
 * Pages are shown in file order. Once the user has finished onboarding for a version, that version
 * is not shown again; a config with another version is.
 */
public class ModernOnboardingManager implements OnboardingConfig {
    public static final String CONFIG_FILE = "onboarding.xml";
    static final String PREFS = "modern onboarding";
    private static final String KEY_SEEN_VERSION = "seen version";
    /** How long a question about the pages waits for the load under way. */
    private static final long LOAD_WAIT_MS = 10000;

    private static ModernOnboardingManager instance;

    private final Context context;
    private final String configUrl;
    private final CountDownLatch loaded = new CountDownLatch(1);
    private volatile List<Page> pages = Collections.emptyList();
    private volatile Map<String, Style> styles = Collections.emptyMap();
    private volatile String version = "";

    private ModernOnboardingManager(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configUrl = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + CONFIG_FILE;
    }

    /** Starts loading the configuration; returns at once. */
    public static synchronized void init(Context context, String baseUrl) {
        instance = new ModernOnboardingManager(context, baseUrl);
        final ModernOnboardingManager manager = instance;
        Thread loader = new Thread(manager::load, "onboarding-config");
        loader.setDaemon(true);
        loader.start();
    }

    public static synchronized ModernOnboardingManager getInstance() {
        return instance;
    }

    private void load() {
        try {
            Connection connection = ConnectionFactory.getConnection(configUrl, ConnectionFactory.RequestMethod.GET,
                    null, null, null, true, true, false, false, 30000, 30000, false);
            Node root = connection.successfulResponse() ? NodeFactory.nodeFromBytes(connection.data) : null;
            if (root != null) {
                Map<String, Style> styleMap = new HashMap<>();
                for (Node style : root.getChildrenWithName("Style")) {
                    Style s = new Style(style);
                    styleMap.put(s.id, s);
                }
                List<Page> pageList = new ArrayList<>();
                for (Node page : root.getChildrenWithName("Page")) {
                    pageList.add(new Page(page));
                }
                styles = styleMap;
                pages = Collections.unmodifiableList(pageList);
                version = root.getAttributeWithName("version");
            }
            DLog.v("Onboarding", "Loaded " + pages.size() + " onboarding pages from " + configUrl
                    + " (HTTP " + connection.responseCode + ")");
        } finally {
            loaded.countDown();
        }
    }

    private void awaitLoad() {
        try {
            loaded.await(LOAD_WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True when the config has pages and the user has not finished onboarding for its version. */
    @Override
    public boolean hasOnBoardingPagesToShow() {
        awaitLoad();
        return !pages.isEmpty() && !version.equals(prefs().getString(KEY_SEEN_VERSION, null));
    }

    /** Records that the user finished onboarding for the loaded version. */
    public void markOnboardingShown() {
        awaitLoad();
        prefs().edit().putString(KEY_SEEN_VERSION, version).apply();
    }

    public List<Page> getPages() {
        awaitLoad();
        return pages;
    }

    /** The page with that id, or null. */
    public Page getPage(String id) {
        for (Page page : getPages()) {
            if (page.id.equals(id)) {
                return page;
            }
        }
        return null;
    }

    /** The page after the given one in config order, or null for the last page. */
    public Page getPageAfter(Page page) {
        List<Page> all = getPages();
        for (int i = 0; i < all.size() - 1; i++) {
            if (all.get(i).id.equals(page.id)) {
                return all.get(i + 1);
            }
        }
        return null;
    }

    public Style getStyleForPage(Page page) {
        return page == null ? null : styles.get(page.styleId);
    }

    public Style getUnselectedStyleForButton(PageButton button) {
        return button == null ? null : styles.get(button.styleId);
    }
}
