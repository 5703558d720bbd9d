/*
 * Base activity that wraps every menu screen in one shared layout and manages its title bar radio
 * control. onCreate installs the outer layout, finds its views, sets the title, then calls
 * populateViews, where a subclass's setContentView lands in the content frame. A background thread
 * reads the radio feed and posts the first enabled stream to the main thread;
 * invalidateOptionsMenu then rebuilds the menu so the radio item shows and the animator is bound
 * to it. The animator is registered with RadioService in onCreate and removed in onDestroy.
 */
package com.belravel.common.android.ui.menu;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.radio.RadioButtonAnimator;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.media.dockedplayer.DockedPlayerHost;
import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

/**
 * The menu screen base: a title bar, the screen's content (a subclass's setContentView goes into the
 * content frame), the docked media player slot and the loading spinner. Reads the "YinzMenuActivity …
 * param" extras, and calls populateViews() from onCreate. The title bar's radio control shows when the
 * radio feed (R.string.config_base_url + R.string.radio_data_path) lists an enabled stream.
 */
public abstract class YinzMenuActivity extends YinzActivity {
    public static final String EXTRA_TITLE = "YinzMenuActivity title param";

    /**
     * These static flags are shared by every instance and must be set before the screens are
     * created; IS_KALTURA_RADIO acts only together with mKalturaListener.
     */
    public static boolean IS_KALTURA_RADIO = false;
    public static boolean SET_CUSTOM_TITLE_TEXT_LOWERCASE = false;
    public static boolean SET_CUSTOM_TITLE_TEXT_FONT = false;
    public static boolean ONBOARDING_ENABLED = true;
    /**
     * When this stays null, pressing the radio control does nothing in this class.
     */
    public static KalturaRadioListener mKalturaListener;
    /** The view that hosts the docked media player. */
    public static int RESOURCE_ID_MEDIA_PLAYER = R.id.media_player;

    /** Posts to the UI thread. */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toolbar titlebar;
    private TextView titleView;
    private ViewGroup contentFrame;
    private ProgressSpinner spinner;
    private RadioButtonAnimator radioButtonAnimator;
    /**
     * Null until the feed yields an enabled stream; whether it is null decides the radio item's
     * visibility.
     */
    private Stream radioStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to the superclass because this class's setContentView writes into contentFrame,
        // which is still null at this point.
        super.setContentView(R.layout.yinz_side_menu_activity);
        titlebar = findViewById(R.id.yinz_menu_activity_titlebar);
        titleView = findViewById(R.id.yinz_menu_activity_title);
        contentFrame = findViewById(R.id.yinz_menu_activity_frame);
        spinner = findViewById(R.id.yinz_menu_activity_spinner);
        setSupportActionBar(titlebar);
        // The toolbar's own title is hidden; onTitleChanged writes the title into titleView
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (SET_CUSTOM_TITLE_TEXT_FONT) {
            // createFromAsset throws a RuntimeException when the asset cannot be loaded, and the
            // bold font is used then.
            try {
                titleView.setTypeface(Typeface.createFromAsset(getAssets(), Config.FONT_CUSTOM_REGULAR));
            } catch (RuntimeException e) {
                titleView.setTypeface(Config.getBoldFont());
            }
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // setTitle reaches onTitleChanged, so titleView must already be found; without the extra
        // the app name is shown.
        setTitle(title != null ? title : getString(R.string.app_name));
        if (shouldHideTitlebar()) {
            hideTitlebar();
        }
        // Runs after the frame and title are ready, so a subclass may call setContentView here.
        populateViews();
        DockedPlayerHost.attach(this);
        // The menu does not exist yet, so the animator starts with no item or view;
        // onCreateOptionsMenu supplies them.
        radioButtonAnimator = new RadioButtonAnimator(RadioButtonAnimator.AnimationType.PULSE, radioIcon(R.drawable.icon_play_small),
                radioIcon(R.drawable.radio_stop), radioIcon(R.drawable.radio_buffer));
        radioButtonAnimator.setUIElements(this, mainHandler, null, null);
        // Paired with removeRadioListener in onDestroy.
        RadioService.addRadioListener(radioButtonAnimator);
        loadRadioStream();
    }

    /** The first enabled stream of the radio feed, read off the main thread, shows the radio control. */
    private void loadRadioStream() {
        final String url = getString(R.string.config_base_url) + getString(R.string.radio_data_path);
        new Thread(() -> {
            Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET,
                    null, null, null, true, true, false, false, 30000, 30000, false);
            // A failed or non-2xx request gives no feed, and the radio item stays hidden.
            Node feed = connection.successfulResponse() ? NodeFactory.nodeFromBytes(connection.data) : null;
            if (feed == null) {
                return;
            }
            for (Node node : feed.getChildrenWithName("Stream")) {
                Stream stream = new Stream(node);
                // Only the first enabled stream counts; the thread ends after posting it.
                if (stream.is_enabled) {
                    // radioStream is written on the main thread, where onCreateOptionsMenu reads
                    // it, and invalidateOptionsMenu makes the menu show the item.
                    mainHandler.post(() -> {
                        radioStream = stream;
                        invalidateOptionsMenu();
                    });
                    return;
                }
            }
        }, "radio-feed").start();
    }

    /** The icons keep their own colours under the animator's tint. */
    private Drawable radioIcon(int id) {
        // mutate keeps the tint mode change from reaching other users of the same drawable;
        // MULTIPLY combines the tint with the icon's colours.
        Drawable icon = ContextCompat.getDrawable(this, id).mutate();
        icon.setTintMode(PorterDuff.Mode.MULTIPLY);
        return icon;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.yinz_menu_activity, menu);
        MenuItem radio = menu.findItem(R.id.yinz_menu_activity_radio).setVisible(radioStream != null);
        // The item's view exists once the title bar has laid out the menu.
        titlebar.post(() -> {
            // The menu is rebuilt on each invalidate, so the animator is bound again to the new
            // item and view.
            radioButtonAnimator.setUIElements(this, mainHandler, radio, findViewById(R.id.yinz_menu_activity_radio));
            radioButtonAnimator.updateRadioButtonState();
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.yinz_menu_activity_radio) {
            // The item is visible only when radioStream is set, so a press passes the loaded
            // stream.
            onRadioButtonPressed(radioStream);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A subclass's layout goes into the content frame, under the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the content rather than add to it.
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
        // Guards title changes that arrive before onCreate has found the title view.
        if (titleView != null) {
            // With lowercase on, "Home" becomes "home" using the default locale.
            titleView.setText(title == null || !SET_CUSTOM_TITLE_TEXT_LOWERCASE
                    ? title : title.toString().toLowerCase(Locale.getDefault()));
        }
    }

    /** Fills the screen; called from onCreate. */
    protected void populateViews() {
    }

    /**
     * Returning true makes onCreate hide the title bar before populateViews runs.
     */
    protected boolean shouldHideTitlebar() {
        return false;
    }

    protected boolean hideorshowBottomNav() {
        return false;
    }

    /**
     * A null data or data title keeps the current title while the colours still change.
     */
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
        // runOnUiThread lets a worker thread hide the spinner; showSpinner has no such wrapper and
        // needs the UI thread.
        runOnUiThread(spinner::stopAnimation);
    }

    /** The menu's radio control: with Kaltura radio, the application's listener plays the stream. */
    protected void onRadioButtonPressed(Stream stream) {
        // A subclass may override this to play the stream itself when Kaltura radio is off.
        if (IS_KALTURA_RADIO && mKalturaListener != null) {
            mKalturaListener.setKalturaRadioStream(stream);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Tells the docked player host when the user leaves by their own choice, such as the Home
        // key.
        DockedPlayerHost.homeButtonPressed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The animator hides the control when the radio changes while the screen is away; the menu
        // shows it again with the radio's state.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so radio changes no longer reach this screen's
        // animator.
        RadioService.removeRadioListener(radioButtonAnimator);
    }
}
