/*
 * Builds Picasso transformations that fit a loaded bitmap to an ImageView: one scales it to the
 * view's width, and the other cuts it to the view's height. Both read the view's size when
 * transform or key runs. A view with no size yet (0) leaves the bitmap unchanged.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/** Picasso transformations that fit an image to its ImageView. */
public class ImageTransforms {

    /** Scales the image to the view's width, keeping its aspect ratio. */
    public static Transformation fullWidth(final ImageView view) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int width = view.getWidth();
                if (width <= 0 || source.getWidth() == width) {
                    return source;
                }
                // A 400x300 source in a 200-wide view gives 300 * (200 / 400f) = 150, so the
                // result is 200x150; Math.max keeps the height at least 1.
                int height = Math.max(1, Math.round(source.getHeight() * (width / (float) source.getWidth())));
                Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
                // createScaledBitmap can hand back the same bitmap, so the source is recycled only
                // when a new one was made.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // The key includes the width, so Picasso caches the result for each width
                // separately.
                return "fullWidth" + view.getWidth();
            }
        };
    }

    /** Crops the image to the view's height, keeping its top. */
    public static Transformation topCrop(final ImageView view) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int height = view.getHeight();
                if (height <= 0 || source.getHeight() <= height) {
                    return source;
                }
                // Keeps the full width and rows 0 to height-1, so a 400x900 image in a 300-high
                // view becomes 400x300.
                Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), height);
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                return "topCrop" + view.getHeight();
            }
        };
    }
}
