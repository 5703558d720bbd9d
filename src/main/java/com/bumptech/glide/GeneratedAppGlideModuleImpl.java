/*
 * Written by hand in place of Glide's annotation processor output (which clashes with the SDK's own
 * GlideRequest/GlideRequests): Glide finds this class by name and uses its factory, so every request
 * manager is a com.melretec.ad.sdk.cglide.GlideRequests, as GlideApp expects.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.melretec.ad.sdk.cglide.GlideRequests;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
