/*
 * Holds app-wide typefaces for a primary and a title family in static fields, set once by the app
 * and read anywhere. Each getter returns its typeface or a platform default when none was set:
 * DEFAULT_BOLD for the bold-like weights and DEFAULT for regular and italic. applyTypeface loads a
 * font file from the app's assets by name, caches it in a static map, and applies it with a style
 * to a TextView or to every TextView under a ViewGroup.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public class FontService {

    /**
     * Null until the matching setter runs; the getters substitute a default rather than return
     * null.
     */
    private static Typeface PRIMARY_BOLD;
    private static Typeface PRIMARY_ITALIC;
    private static Typeface PRIMARY_REGULAR;
    private static Typeface PRIMARY_BOLD_ITALIC;
    private static Typeface PRIMARY_EXTRA_BOLD;
    private static Typeface PRIMARY_SEMI_BOLD;
    private static Typeface PRIMARY_MEDIUM_BOLD;

    private static Typeface TITLE_BOLD;
    private static Typeface TITLE_ITALIC;
    private static Typeface TITLE_REGULAR;
    private static Typeface TITLE_BOLD_ITALIC;

    public static Typeface primaryBold() {
        return PRIMARY_BOLD == null ? Typeface.DEFAULT_BOLD : PRIMARY_BOLD;
    }

    public static void setPrimaryBold(Typeface typeface) {
        PRIMARY_BOLD = typeface;
    }

    /**
     * The fallback is the plain DEFAULT typeface, not an italic one; only a set typeface gives a
     * true italic family.
     */
    public static Typeface primaryItalic() {
        return PRIMARY_ITALIC == null ? Typeface.DEFAULT : PRIMARY_ITALIC;
    }

    public static void setPrimaryItalic(Typeface typeface) {
        PRIMARY_ITALIC = typeface;
    }

    public static Typeface primaryRegular() {
        return PRIMARY_REGULAR == null ? Typeface.DEFAULT : PRIMARY_REGULAR;
    }

    public static void setPrimaryRegular(Typeface typeface) {
        PRIMARY_REGULAR = typeface;
    }

    public static Typeface primaryBoldItalic() {
        return PRIMARY_BOLD_ITALIC == null ? Typeface.DEFAULT_BOLD : PRIMARY_BOLD_ITALIC;
    }

    public static void setPrimaryBoldItalic(Typeface typeface) {
        PRIMARY_BOLD_ITALIC = typeface;
    }

    public static Typeface primaryExtraBold() {
        return PRIMARY_EXTRA_BOLD == null ? Typeface.DEFAULT_BOLD : PRIMARY_EXTRA_BOLD;
    }

    public static void setPrimaryExtraBold(Typeface typeface) {
        PRIMARY_EXTRA_BOLD = typeface;
    }

    public static void setPrimarySemiBold(Typeface typeface){
        PRIMARY_SEMI_BOLD = typeface;
    }

    public static Typeface primarySemiBold(){
        return PRIMARY_SEMI_BOLD == null ? Typeface.DEFAULT_BOLD : PRIMARY_SEMI_BOLD;
    }
    public static void setPrimaryMediumBold(Typeface typeface){
        PRIMARY_MEDIUM_BOLD = typeface;
    }

    public static Typeface primaryMediumBold(){
        return PRIMARY_MEDIUM_BOLD == null ? Typeface.DEFAULT_BOLD : PRIMARY_MEDIUM_BOLD;
    }

    public static Typeface titleBold() {
        return TITLE_BOLD == null ? Typeface.DEFAULT_BOLD : TITLE_BOLD;
    }

    public static void setTitleBold(Typeface typeface) {
        TITLE_BOLD = typeface;
    }

    public static Typeface titleItalic() {
        return TITLE_ITALIC == null ? Typeface.DEFAULT : TITLE_ITALIC;
    }

    public static void setTitleItalic(Typeface typeface) {
        TITLE_ITALIC = typeface;
    }

    public static Typeface titleRegular() {
        return TITLE_REGULAR == null ? Typeface.DEFAULT : TITLE_REGULAR;
    }

    public static void setTitleRegular(Typeface typeface) {
        TITLE_REGULAR = typeface;
    }

    public static Typeface titleBoldItalic() {
        return TITLE_BOLD_ITALIC == null ? Typeface.DEFAULT_BOLD : TITLE_BOLD_ITALIC;
    }

    public static void setTitleBoldItalic(Typeface typeface) {
        TITLE_BOLD_ITALIC = typeface;
    }

    /**
     * Created lazily on the first applyTypeface call and keyed by the font file name; entries are
     * never removed.
     */
    private static HashMap<String, Typeface> typefaceCache;

    /**
     * Note: assets/fonts/<FONTS HERE>
     */
    public static void applyTypeface(Context context, String fontName, View view, int style){
        if(typefaceCache == null) typefaceCache = new HashMap<>();

        // With no font name, only a TextView is restyled, keeping its current typeface; a
        // ViewGroup is left untouched.
        if (TextUtils.isEmpty(fontName)) {
            if(view instanceof TextView){
                TextView tv = (TextView) view;
                tv.setTypeface(tv.getTypeface(), style);
            }
            return;
        }

        Typeface typeface;
        if(typefaceCache.containsKey(fontName)){
            typeface = typefaceCache.get(fontName);
        }
        else{
            // The name is relative to the assets fonts folder, so "Title.ttf" loads
            // assets/fonts/Title.ttf. A null result is not cached, so the load is retried on the
            // next call.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            if (typeface != null) {
                typefaceCache.put(fontName, typeface);
            }
        }

        if (typeface == null) return;

        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface, style);
        }
        // The group's own children get the font through recursion; non-text views are skipped.
        if (view instanceof ViewGroup) {
            applyFontToChildren((ViewGroup) view, typeface, style);
        }
    }

    /**
     * Walks the tree depth-first: each TextView child gets the typeface and style, and each nested
     * ViewGroup is descended into in turn.
     */
    private static void applyFontToChildren(ViewGroup viewTree, Typeface typeface, int style){
        for (int i = 0; i < viewTree.getChildCount(); i++) {
            View child = viewTree.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface, style);
            }
            if(child instanceof ViewGroup){
                applyFontToChildren((ViewGroup) child, typeface, style);
            }
        }
    }
}
