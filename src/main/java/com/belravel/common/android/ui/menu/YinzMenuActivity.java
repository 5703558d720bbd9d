package com.belravel.common.android.ui.menu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.media.dockedplayer.DockedPlayerHost;
import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

/**
 * The menu screen base: a title bar, the screen's content (a subclass's setContentView goes into the
 * content frame), the docked media player slot and the loading spinner. Reads the "YinzMenuActivity …
 * param" extras, and calls populateViews() from onCreate.
 */
public abstract class YinzMenuActivity extends YinzActivity {
    public static final String EXTRA_TITLE = "YinzMenuActivity title param";

    public static boolean IS_KALTURA_RADIO = false;
    public static boolean SET_CUSTOM_TITLE_TEXT_LOWERCASE = false;
    public static boolean SET_CUSTOM_TITLE_TEXT_FONT = false;
    public static boolean ONBOARDING_ENABLED = true;
    public static KalturaRadioListener mKalturaListener;
    /** The view that hosts the docked media player. */
    public static int RESOURCE_ID_MEDIA_PLAYER = R.id.media_player;

    /** Posts to the UI thread. */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toolbar titlebar;
    private TextView titleView;
    private ViewGroup contentFrame;
    private ProgressSpinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.yinz_side_menu_activity);
        titlebar = findViewById(R.id.yinz_menu_activity_titlebar);
        titleView = findViewById(R.id.yinz_menu_activity_title);
        contentFrame = findViewById(R.id.yinz_menu_activity_frame);
        spinner = findViewById(R.id.yinz_menu_activity_spinner);
        setSupportActionBar(titlebar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (SET_CUSTOM_TITLE_TEXT_FONT) {
            try {
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), Config.FONT_CUSTOM_REGULAR));
            } catch (RuntimeException e) {
                titleView.setTypeface(Config.getBoldFont());
            }
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title != null ? title : getString(R.string.app_name));
        if (shouldHideTitlebar()) {
            hideTitlebar();
        }
        populateViews();
        DockedPlayerHost.attach(this);
    }

    /** A subclass's layout goes into the content frame, under the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        contentFrame.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title == null || !SET_CUSTOM_TITLE_TEXT_LOWERCASE
                    ? title : title.toString().toLowerCase(Locale.getDefault()));
        }
    }

    /** Fills the screen; called from onCreate. */
    protected void populateViews() {
    }

    protected boolean shouldHideTitlebar() {
        return false;
    }

    protected boolean hideorshowBottomNav() {
        return false;
    }

    public void applyTitlebarStyling(int backgroundColor, int tintColor, DynamicTitleBarData data) {
        titlebar.setBackgroundColor(backgroundColor);
        titleView.setTextColor(tintColor);
        if (data != null && data.title != null) {
            setTitle(data.title);
        }
    }

    public void applyTitlebarStyling(int backgroundColor, int tintColor, boolean showTitlebar, DynamicTitleBarData data) {
        applyTitlebarStyling(backgroundColor, tintColor, data);
        if (showTitlebar) {
            showTitlebar();
        } else {
            hideTitlebar();
        }
    }

    public void showTitlebar() {
        titlebar.setVisibility(View.VISIBLE);
    }

    public void hideTitlebar() {
        titlebar.setVisibility(View.GONE);
    }

    public void showSpinner() {
        spinner.startAnimation();
    }

    public void postHideSpinner() {
        runOnUiThread(spinner::stopAnimation);
    }

    /** The menu's radio control: with Kaltura radio, the application's listener plays the stream. */
    protected void onRadioButtonPressed(Stream stream) {
        if (IS_KALTURA_RADIO && mKalturaListener != null) {
            mKalturaListener.setKalturaRadioStream(stream);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        DockedPlayerHost.homeButtonPressed(this);
    }
}
