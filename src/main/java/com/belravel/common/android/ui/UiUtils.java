/*
 * Static helpers for Android UI work: converting between dp and pixels, sizing and padding views,
 * measuring the screen and the system bars, handling colour ints and hex strings, scaling bitmaps
 * and drawing QR codes. Most conversions take their density from the Context passed in.
 * dpToPixels, and getQRCodeBitmap through it, use the system resources instead. The bar-height
 * methods branch on API level, reading window insets on R and later and falling back to a platform
 * dimension or display-size arithmetic on older releases.
 */
package com.belravel.common.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class UiUtils {

    private static final String TAG = "UiUtils";

    /**
     * Holds the full screen size as doubles. The constructor is package-private, so outside code
     * gets instances only from getEntireScreenDimensions.
     */
    public static class HeightWidth {
        private double widthPixels;
        private double heightPixels;
        HeightWidth(double width, double height) {
            widthPixels = width;
            heightPixels = height;
        }

        public double getWidthPixels() {
            return widthPixels;
        }

        public double getHeightPixels() {
            return heightPixels;
        }
    }

    /**
     * applyDimension multiplies by the display density, and the cast then truncates. For example
     * 10 dp at density 2.75 gives 27.5, which becomes 27 px.
     */
    public static int pixelsFromDips(int dipValue, Context context)
    {
        Resources resources = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.getDisplayMetrics());
    }

    public static int dipsFromPixels(int pixelValue, Context context)
    {
        Resources resources = context.getResources();
        return (int) (pixelValue / resources.getDisplayMetrics().density);
    }

    /**
     * Each side is converted and truncated on its own. A view without a Context is left with its
     * padding unchanged.
     */
    public static void setPaddinginDips (View v, int left, int top, int right, int bottom)
    {
        Context context = v.getContext();
        if (context == null)
            return;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        v.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,left, metrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,top, metrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,right, metrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,bottom, metrics));
    }

    /**
     * Uses the measured width, so it must run after a measure pass. Before that the width is 0 and
     * the height becomes 0. The integer division truncates, so a width of 1080 gives 9720 / 16 =
     * 607. The view's existing LayoutParams object is changed in place and a layout is requested,
     * and a view with no LayoutParams throws.
     */
    public static void resizeTo16x9 (View v)
    {
        int w = v.getMeasuredWidth();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = (w * 9) / 16;
        v.requestLayout();
        v.invalidate();
    }

    /**
     * Needs no Context because it reads the system density, and the cast truncates fractional
     * pixels.
     */
    public static int dpToPixels(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Packs the default display's width into x and its height into y.
     */
    public static android.graphics.Point getDisplaySize (Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        return new android.graphics.Point(width, height);
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept. For example 200x100 to
     * 100x100 gives ratios 0.5 and 1.0. The source is drawn into a new ARGB_8888 bitmap and is
     * left untouched. FILTER_BITMAP_FLAG smooths the result when it is resized.
     */
    public static Bitmap scaleBitmap (Bitmap bmSrc, int newWidth, int newHeight)
    {
        Bitmap bmOut = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bmSrc.getWidth();
        float ratioY = newHeight / (float) bmSrc.getHeight();

        // Create the matrix to scale the image
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        // Draw the scaled Bitmap
        Canvas canvas = new Canvas(bmOut);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmSrc, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return bmOut;
    }

    /**
     * A null or empty hex string, or one Color.parseColor rejects, falls back to the given colour
     * resource. A rejected string also logs a warning, so bad input never throws here.
     */
    public static int colorFromHex(Context context, String hex, int fallbackColorRes)
    {
        try {
            if(!TextUtils.isEmpty(hex)) {
                return Color.parseColor(hex);
            }
        } catch (IllegalArgumentException iae) {
           Log.w(TAG, "Bad color:" + iae);
        }

        return ContextCompat.getColor(context, fallbackColorRes);
    }

    /**
     * The mask drops the alpha byte, and %06X pads to six digits. For example 0x80FF0000 gives
     * "#FF0000".
     */
    public static String hexFromColorInt(int colorInt){
        return String.format( "#%06X", 0xFFFFFF & colorInt);
    }

    /**
     * getRealMetrics reports the full physical display, including areas covered by the system
     * bars.
     */
    public static HeightWidth getEntireScreenDimensions(Activity activity) {
        // Use DisplayMatrics to store the info
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Get the entire screen dimensions
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        // Returned the dimensions as a HeightWidth object
        return new HeightWidth(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }


    /**
     * Computes a weighted brightness from 0 to 255 and ignores alpha. Pure yellow gives 0.299*255
     * + 0.587*255 = 225.9, so it counts as light. Pure blue gives 29.07, so it counts as dark.
     */
    public static boolean isLightBackground(int color){
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        double gray = (0.299 * red + 0.587 * green + 0.114 * blue);
        return gray > 160;
    }

    /**
     * Multiplies the existing alpha by the factor and rounds. For example alpha 255 at 0.5 gives
     * round(127.5) = 128. Any exception returns the colour unchanged.
     */
    public static int updateAlpha(int color, float colorOpacity) {
        int newColor = color;
        try {
            newColor = Color.argb(Math.round(colorOpacity * Color.alpha(color)),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
        } catch (Exception e) {
        }
        return newColor;
    }

    /**
     * Any alpha below 255 counts as transparent, including fully opaque-looking colours with alpha
     * 254 and fully transparent ones.
     */
    public static boolean hasTransparency(int color){
        try {
            return Color.alpha(color) < 255 ? true : false;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Both size arguments are treated as dp and converted to pixels before encoding. The bit
     * matrix is then copied one pixel at a time into an opaque RGB_565 bitmap, black for set
     * modules. An empty code, or an encoding failure, returns null, so callers must check.
     */
    public static Bitmap getQRCodeBitmap(String ticketCode, int TicketCodePxWidth, int TicketCodePxHeight) {
        int width = dpToPixels(TicketCodePxWidth);
        int height = dpToPixels(TicketCodePxHeight);
        if( !TextUtils.isEmpty(ticketCode) ) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1); /* default = 4 */
            try {
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix bitMatrix = writer.encode(ticketCode, BarcodeFormat.QR_CODE, width, height, hints);
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                return bmp;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null activity. On R and later it reads the top inset of the status bars from
     * the current window metrics. Earlier releases look up the platform's status_bar_height
     * dimension instead.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        if( activity != null ) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowMetrics metrics = wm.getCurrentWindowMetrics();
                WindowInsets insets = metrics.getWindowInsets();
                result = insets.getInsets(WindowInsets.Type.statusBars()).top;
            } else {
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                result = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Returns 0 for a null activity and whenever no size difference is found. On R and later it is
     * the bottom inset of the navigation bars.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if( activity != null ) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowMetrics metrics = wm.getCurrentWindowMetrics();
                WindowInsets insets = metrics.getWindowInsets();
                return insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            } else {
                Display defaultDisplay = wm.getDefaultDisplay();
                Point realDisplayPoint = new Point();
                Point displayPoint = new Point();
                if (defaultDisplay != null) {
                    defaultDisplay.getSize(displayPoint);
                    defaultDisplay.getRealSize(realDisplayPoint);
                }
                // Compares the usable size with the real size to find which edge is missing space;
                // for a bottom bar it then subtracts the status bar height. For example real
                // 1080x2400, usable 1080x2160 and a status bar of 84 give 2400 - 2160 - 84 = 156.
                // A side bar is the width difference alone. A null display leaves both points at
                // 0,0, which yields 0.
                if (displayPoint.x < realDisplayPoint.x) {
                    /* rotation; horizontal navigation bar */
                    return realDisplayPoint.x - displayPoint.x;
                } else if (displayPoint.y < realDisplayPoint.y) {
                    /* portrait; bottom navigation bar */
                    return realDisplayPoint.y - displayPoint.y - UiUtils.getStatusBarHeight(activity);
                }
            }
        }
        return 0;
    }
}
