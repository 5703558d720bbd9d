/*
 * The RequestOptions type GlideRequests keeps as its default options.
 */
package com.melretec.ad.sdk.cglide;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
}
