/*
 * Stand-in for the VR player screen (a stereo video renderer, which can't be had here). It plays
 * nothing: it shows the title, disclaimer and colours from Config and the link's title and video it was given.
 */
package com.belravel.vrplayer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.belravel.vrplayer.config.Config;

public class VRPlayerActivity extends Activity {
    public static final String EXTRA_VIDEO_URL = "vr player video url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Config.getActivityTitle() != null) {
            setTitle(Config.getActivityTitle());
        }
        StringBuilder text = new StringBuilder("VR stand-in\n");
        text.append(Config.getActivityTitle()).append('\n');
        if (Config.getDisclaimerString() != 0) {
            text.append(getString(Config.getDisclaimerString())).append('\n');
        }
        if (getIntent().hasExtra("YinzMenuActivity title param")) {
            text.append(getIntent().getStringExtra("YinzMenuActivity title param")).append('\n');
        }
        text.append("video: ").append(getIntent().getStringExtra(EXTRA_VIDEO_URL));

        TextView view = new TextView(this);
        view.setText(text);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        if (Config.getPrimaryColor() != 0) {
            view.setTextColor(getResources().getColor(Config.getPrimaryColor(), getTheme()));
        }
        setContentView(view);
    }
}
