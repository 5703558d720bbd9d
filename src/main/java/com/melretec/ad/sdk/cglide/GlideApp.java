/*
 * Entry to the SDK's typed Glide API: Glide's request managers are GlideRequests because
 * com.bumptech.glide.GeneratedAppGlideModuleImpl hands Glide a factory that builds them.
 */
package com.melretec.ad.sdk.cglide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
