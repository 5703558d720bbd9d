/*
 * Abstract base for turning a YCUrl into an Intent, or optionally a Fragment, for the feature
 * named by the URL's first path segment. Subclasses implement resolve and getFeatures. parseYCUrl
 * copies the URL's path segment and query parameters into the protected fields, trying alternate
 * parameter names as fallbacks. addDefaultIntentExtras then copies a subset of those fields onto
 * an Intent, so it must run after parseYCUrl on the same instance. The fields are instance state
 * and are not cleared between parses.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class AbstractYcUrlResolver {
    /**
     * Action of the intent built by getDeferToIntegrationIntent.
     */
    public static final String DeferExternalIntentAction = "Defer resolving to external integrations";
    protected String majorResource;
    protected String minorResource;
    protected String title;
    protected String url;
    protected String imageUrl;
    protected Integer index;
    protected String path;
    protected String contentId;
    protected String feature;
    protected String HockeyAppMajor;
    protected String featureId;
    protected String onboardingPageId;
    protected boolean isFullScreen = false;
    protected String position;
    protected String textColor;
    protected String backgroundColor;
    protected String borderColor;
    protected String deeplink;
    protected Integer duration;

    public abstract Intent resolve(YCUrl url, Context context);

    public abstract String[] getFeatures();

    /**
     * Default for resolvers that only produce intents; a subclass must override this before
     * callers may ask it for a fragment.
     */
    public Fragment resolveFragment(YCUrl url, Context context){
        throw new IllegalStateException("Resolver needs to configured to return a fragment");
    }

    protected void parseYCUrl(YCUrl url){
        this.feature = url.getFirstPathSegment();
        DLog.v("YCUrlResolver", "feature found: " + this.feature);

        this.majorResource = url.getQueryParameter("majorResource");
        this.minorResource = url.getQueryParameter("minorResource");
        this.title = url.getQueryParameter("title");
        this.path = url.getQueryParameter("path");
        this.contentId = url.getQueryParameter("id");
        this.HockeyAppMajor = url.getQueryParameter("HockeyAppMajor");
        this.featureId = url.getQueryParameter("featureID");

        // The Android-specific parameter wins: for ?url=a&androidUrl=b the field becomes b, and
        // for ?url=a alone it becomes a.
        this.url = url.getQueryParameter("androidUrl");
        if((this.url == null) || this.url.isEmpty()) {
            this.url = url.getQueryParameter("url");
        }
        if(!TextUtils.isEmpty("imageUrl")) {
            this.imageUrl = url.getQueryParameter("imageUrl");
        }
        // A missing or non-numeric index leaves the field null.
        this.index = null;
        if(!TextUtils.isEmpty(url.getQueryParameter("index"))){
            String indexString = url.getQueryParameter("index");
            try {
                this.index = Integer.parseInt(indexString);
            }
            catch(NumberFormatException ne){
                Log.e("Number Format Exception", "Exception while parsing index from deeplink");
            }
        }

        this.onboardingPageId = url.getQueryParameter("pageId");
        //Handle other versions of the params
        if(TextUtils.isEmpty(majorResource)){
            majorResource = url.getQueryParameter("resourceMajor");
        }

        // Names are tried in order majorResource, resourceMajor, resMajor; the first non-empty
        // value is kept.
        if(TextUtils.isEmpty(majorResource)){
            majorResource = url.getQueryParameter("resMajor");
        }

        // Same fallback order for the minor resource: minorResource, resourceMinor, resMinor.
        if(TextUtils.isEmpty(minorResource)){
            minorResource = url.getQueryParameter("resourceMinor");
        }

        if(TextUtils.isEmpty(minorResource)){
            minorResource = url.getQueryParameter("resMinor");
        }

        // parseBoolean is true only for "true" in any case; a missing or other value gives false.
        this.isFullScreen = Boolean.parseBoolean(url.getQueryParameter("fullscreen"));
        this.position = url.getQueryParameter("position");
        this.textColor = url.getQueryParameter("textColor");
        this.backgroundColor = url.getQueryParameter("backgroundColor");
        this.borderColor = url.getQueryParameter("borderColor");
        this.deeplink = url.getQueryParameter("deeplink");
        String durationString = url.getQueryParameter("duration");
        try {
            // A missing or non-numeric duration becomes 0.
            this.duration = Integer.parseInt(durationString);
        }
        catch(NumberFormatException ne) {
            Log.e("Number Format Exception", "Exception while parsing duration");
            this.duration = 0;
        }
    }

    /**
     * Only non-empty fields become extras, so a receiving activity sees no key rather than an
     * empty string. The full-screen flag is always put, false unless the URL set it. A null intent
     * is ignored.
     */
    protected void addDefaultIntentExtras(Intent intent, YCUrl url){
        if(intent != null) {
            if(!TextUtils.isEmpty(title)){
                intent.putExtra("YinzMenuActivity title param", title);
            }

            if(!TextUtils.isEmpty(majorResource)){
                intent.putExtra("YinzMenuActivity major res param", majorResource);
            }

            if(!TextUtils.isEmpty(minorResource)){
                intent.putExtra("YinzMenuActivity minor res param", minorResource);
            }

            if(!TextUtils.isEmpty(path)){
                intent.putExtra("YinzMenuActivity path param", path);
            }

            if(!TextUtils.isEmpty(contentId)){
                intent.putExtra("YinzMenuActivity id param", contentId);
            }
            if(!TextUtils.isEmpty(this.url)){
                intent.putExtra("YinzMenuActivity url param", this.url);
            }
            intent.putExtra("YinzMenuActivity full screen param", this.isFullScreen);
        }
    }

    /**
     * Returns a new Intent with DeferExternalIntentAction as its action and no extras.
     */
    protected static Intent getDeferToIntegrationIntent(){
        return new Intent(DeferExternalIntentAction);
    }
}
