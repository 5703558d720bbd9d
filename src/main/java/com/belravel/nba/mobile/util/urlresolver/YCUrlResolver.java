package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the app's links into screens. A yc://feature/NAME/?... link goes to the first feature
 * resolver whose features hold NAME, a yc://action/NAME link to the first such action resolver;
 * a resolver that answers with {@link AbstractYcUrlResolver#DeferExternalIntentAction} passes the
 * link on to the next one. Plain http(s) links open in {@link WebActivity}. The built-in features
 * (web pages, documents, home and box score) are registered first, so add* calls come after them and
 * addOrOverrideFeatureResolver replaces them.
 */
public class YCUrlResolver extends URLResolver {

    private static YCUrlResolver instance;

    private Class<?> homeActivity;
    private Class<?> boxScoreActivity;
    private final List<AbstractYcUrlResolver> featureResolvers = new ArrayList<>();
    private final List<AbstractYcUrlResolver> actionResolvers = new ArrayList<>();

    private YCUrlResolver() {
        featureResolvers.add(new WebResolver());
        featureResolvers.add(new DocViewerResolver());
        featureResolvers.add(new HomeResolver());
        featureResolvers.add(new BoxScoreResolver());
    }

    /**
     * Sets the screens behind the home and box-score features.
     */
    public static void init(Class<?> homeActivity, Class<?> boxScoreActivity) {
        get().homeActivity = homeActivity;
        get().boxScoreActivity = boxScoreActivity;
    }

    public static synchronized YCUrlResolver get() {
        if (instance == null) {
            instance = new YCUrlResolver();
        }
        return instance;
    }

    /** Adds a resolver for its features; an earlier resolver of the same feature is asked first. */
    public synchronized void addFeatureResolver(AbstractYcUrlResolver resolver) {
        if (resolver != null) {
            featureResolvers.add(resolver);
        }
    }

    /** Adds a resolver for the actions named by its features. */
    public synchronized void addActionResolver(AbstractYcUrlResolver resolver) {
        if (resolver != null) {
            actionResolvers.add(resolver);
        }
    }

    /** Adds a resolver after removing every feature resolver that handles one of its features. */
    public synchronized void addOrOverrideFeatureResolver(AbstractYcUrlResolver resolver) {
        if (resolver == null) {
            return;
        }
        for (int i = featureResolvers.size() - 1; i >= 0; i--) {
            for (String feature : features(resolver)) {
                if (handles(featureResolvers.get(i), feature)) {
                    featureResolvers.remove(i);
                    break;
                }
            }
        }
        featureResolvers.add(resolver);
    }

    public Intent resolveUrl(String url, Context context) {
        return resolveUrl(new YCUrl(url), context, LaunchType.PUSH_TOP);
    }

    public Intent resolveUrl(YCUrl url, Context context) {
        return resolveUrl(url, context, LaunchType.PUSH_TOP);
    }

    /**
     * Resolves the link and starts its screen as the launch type says: PUSH_TOP on top of the
     * current screen, REPLACE_TOP in place of it (the calling activity finishes), DO_NOT_LAUNCH
     * not at all. Returns the Intent, or null when nothing handles the link.
     */
    public Intent resolveUrl(YCUrl url, Context context, LaunchType launchType) {
        Intent intent = intentForUrl(url, context);
        if (intent == null) {
            DLog.v("YCUrlResolver", "no screen for " + url);
            return null;
        }
        return launch(intent, context, launchType);
    }

    public Intent intentForUrl(String url, Context context, LaunchType launchType) {
        return resolveUrl(new YCUrl(url), context, launchType);
    }

    private Intent intentForUrl(YCUrl url, Context context) {
        if (url == null || context == null) {
            return null;
        }
        if (!url.isYCLink()) {
            String scheme = url.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                Intent web = new Intent(context, WebActivity.class);
                web.putExtra(WebActivity.EXTRA_URL, url.toString());
                return web;
            }
            return null;
        }
        List<AbstractYcUrlResolver> candidates;
        synchronized (this) {
            candidates = new ArrayList<>(url.isAction() ? actionResolvers
                    : url.isFeature() ? featureResolvers : new ArrayList<AbstractYcUrlResolver>());
        }
        String name = url.getFirstPathSegment();
        for (AbstractYcUrlResolver resolver : candidates) {
            if (!handles(resolver, name)) {
                continue;
            }
            Intent intent = resolver.resolve(url, context);
            if (intent != null && AbstractYcUrlResolver.DeferExternalIntentAction.equals(intent.getAction())) {
                continue;
            }
            return intent;
        }
        return null;
    }

    private static Intent launch(Intent intent, Context context, LaunchType launchType) {
        if (launchType == LaunchType.DO_NOT_LAUNCH) {
            return intent;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DLog.e("No activity for " + intent, e);
            return null;
        }
        if (launchType == LaunchType.REPLACE_TOP && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return intent;
    }

    private static String[] features(AbstractYcUrlResolver resolver) {
        String[] features = resolver.getFeatures();
        return features == null ? new String[0] : features;
    }

    private static boolean handles(AbstractYcUrlResolver resolver, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (String feature : features(resolver)) {
            if (name.equalsIgnoreCase(feature)) {
                return true;
            }
        }
        return false;
    }

    /** yc://feature/WEB/?url=...: the page in the app's web screen. */
    private static class WebResolver extends AbstractYcUrlResolver {
        @Override
        public Intent resolve(YCUrl url, Context context) {
            parseYCUrl(url);
            if (TextUtils.isEmpty(this.url)) {
                return null;
            }
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.EXTRA_URL, this.url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(WebActivity.EXTRA_TITLE, title);
            }
            addDefaultIntentExtras(intent, url);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"WEB"};
        }
    }

    /** yc://feature/DOC_VIEWER/?url=...: the document in the device's viewer for it. */
    private static class DocViewerResolver extends AbstractYcUrlResolver {
        @Override
        public Intent resolve(YCUrl url, Context context) {
            parseYCUrl(url);
            if (TextUtils.isEmpty(this.url)) {
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
            addDefaultIntentExtras(intent, url);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"DOC_VIEWER"};
        }
    }

    /** yc://feature/HOME: back to the home screen given to init. */
    private static class HomeResolver extends AbstractYcUrlResolver {
        @Override
        public Intent resolve(YCUrl url, Context context) {
            if (get().homeActivity == null) {
                return null;
            }
            parseYCUrl(url);
            Intent intent = new Intent(context, get().homeActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            addDefaultIntentExtras(intent, url);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"HOME"};
        }
    }

    /** yc://feature/BOX_SCORE/?id=...: the box-score screen given to init, for the game id. */
    private static class BoxScoreResolver extends AbstractYcUrlResolver {
        @Override
        public Intent resolve(YCUrl url, Context context) {
            if (get().boxScoreActivity == null) {
                return null;
            }
            parseYCUrl(url);
            Intent intent = new Intent(context, get().boxScoreActivity);
            addDefaultIntentExtras(intent, url);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"BOX_SCORE"};
        }
    }
}
