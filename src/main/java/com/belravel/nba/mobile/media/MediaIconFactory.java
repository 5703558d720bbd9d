package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belravel.common.android.model.MediaItem;

import java.util.EnumMap;
import java.util.Map;

/**
 * Placeholder images shown until a media item's own image has loaded: one plain colour per media
 * type, so video, audio and articles can be told apart.
 */
public class MediaIconFactory {

    private static final int SIZE = 16;
    private static final Map<MediaItem.Type, Bitmap> cache = new EnumMap<>(MediaItem.Type.class);

    public static synchronized Bitmap getGenericBitmap(Context context, MediaItem.Type type) {
        MediaItem.Type key = type == null ? MediaItem.Type.values()[0] : type;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colorFor(key));
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    private static int colorFor(MediaItem.Type type) {
        switch (type) {
            case VIDEO:
                return Color.rgb(0x2E, 0x4A, 0x7D);
            case AUDIO:
                return Color.rgb(0x5B, 0x3A, 0x6E);
            default:
                return Color.rgb(0x55, 0x5B, 0x61);
        }
    }
}
