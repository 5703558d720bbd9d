/*
 * Stand-in for the entry screen of the Unity face-paint AR module, which can't be had here.
 * It starts no engine: it shows what it was given, the background extras of the link and the
 * player prefs (<package>.v2.playerprefs) that WolvesARResolver wrote for the engine.
 */
package com.belravel.wolvesar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public class PermissionGateActivity extends Activity {
    public static final String EXTRA_FEATURE_BG_URL = "EXTRA_FEATURE_BG_URL";
    public static final String EXTRA_FEATURE_BG_COLOR = "EXTRA_FEATURE_BG_COLOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("AR stand-in\n");
        String bgUrl = getIntent().getStringExtra(EXTRA_FEATURE_BG_URL);
        String bgColor = getIntent().getStringExtra(EXTRA_FEATURE_BG_COLOR);
        text.append("background image: ").append(bgUrl).append('\n');
        text.append("background colour: ").append(bgColor).append('\n');

        SharedPreferences prefs = getSharedPreferences(getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }

        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        if (bgColor != null) {
            try {
                view.setBackgroundColor(Color.parseColor(bgColor.startsWith("#") ? bgColor : "#" + bgColor));
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep white
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
