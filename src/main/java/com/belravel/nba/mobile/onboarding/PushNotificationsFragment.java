/*
 * Shows an onboarding screen that lists the push notification tags from BetterC2DMManager as
 * switches and sends each switch change to BetterC2DMManager.updateSetting. onCreate loads the tag
 * data, then onCreateView builds rows in setupList and draws them in populateList. The first time
 * a view is built in the process, and only if the user has not answered yet, a dialog asks to
 * enable notifications. The fragment is its own RegistrationListener, so each settings update it
 * starts shows the spinner and the result callback hides it. The continue and turn off buttons
 * hand control to the host through EmbeddableFragmentListener.
 */
package com.belravel.nba.mobile.onboarding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;

import java.util.ArrayList;

/**
 * Passed as the listener to BetterC2DMManager.optIn and updateSetting, so the four callbacks below
 * receive the results of requests this fragment starts.
 */
public class PushNotificationsFragment extends YinzSupportFragment implements BetterC2DMManager.RegistrationListener {

    private final String TAG = "PushNotifications";
    public static final String EXTRA_FROM_POPUP = "Notifications enabled from popup";
    /**
     * These views are filled by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they exist only while a view is bound.
     */
    @BindView(R.id.save_and_continue_button)
    TextView continueButton;
    @BindView(R.id.onboarding_notification_list)
    LinearLayout listFrame;
    @BindView(R.id.spinner_frame)
    View spinnerFrame;
    @BindView(R.id.spinner)
    ProgressSpinner spinner;
    @BindView(R.id.onboarding_notification_title)
    TextView title;
    @BindView(R.id.turn_off_button)
    TextView turnOffButton;

    /**
     * Holds every tag, including hidden ones and headers; setupList filters it for display, while
     * the bulk update methods send every entry.
     */
    private NotificationTags tag_data;
    /**
     * Rows to draw, rebuilt by setupList from tag_data as header rows and setting rows in tag
     * order.
     */
    private ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> array;
    private SwitchCompat allSettingSwitch;
    /**
     * Toggles of the setting rows currently drawn, each tagged with its NotificationTag;
     * switchForId searches it by tag id.
     */
    private ArrayList<SwitchCompat> switchList;
    /**
     * The visible tag with id ALL, or null if there is none; a click on its switch changes every
     * tag rather than just this one.
     */
    private NotificationTag enableAll;
    /**
     * Static, so all instances in the process share it; initNotifications clears it, which means
     * the dialog is offered at most once per process even if the fragment is recreated.
     */
    private static boolean showNotificationPopup = true;
    /**
     * Stays null when the host does not implement EmbeddableFragmentListener, and then the buttons
     * do not move to the next page.
     */
    private EmbeddableFragmentListener embeddableFragmentListener;
    /**
     * Set in onAttach and again in onCreate, which the fragment lifecycle runs after onAttach, so
     * it ends up as the activity's base context.
     */
    private Context mContext;
    /**
     * onDestroyView calls unbind on this, and a second unbind of the same binding throws.
     */
    private Unbinder unbinder;

    /**
     * Runs before any view exists, so tag_data and both lists are ready when onCreateView calls
     * setupList.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        array = new ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow>();
        switchList = new ArrayList<SwitchCompat>();

        //Make sure data is not null
        tag_data = BetterC2DMManager.getTagData();
        // The fallback keeps tag_data non-null for the loops that call size and get on it.
        if (tag_data == null) {
            tag_data = new NotificationTags(new Node());
        }
        mContext = this.getActivity().getBaseContext();
    }

    public static PushNotificationsFragment newInstance() {
        return new PushNotificationsFragment();
    }

    /**
     * Same as newInstance: no arguments are set, and all state is read from BetterC2DMManager in
     * onCreate.
     */
    public static PushNotificationsFragment createFragment() {
        return new PushNotificationsFragment();
    }

    /**
     * Registration results come to the dialog's own listener, so these are no-ops here. Setting
     * updates hide the spinner, whether they succeed or fail.
     */
    @Override
    public void onRegistrationError(BetterC2DMManager.C2DMCode code) {

    }

    @Override
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {

    }

    @Override
    public void onSettingsUpdateError() {
        postHideSpinner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.onboarding_notifications, container, false);
        // Binding has to come before populateList, which adds rows to listFrame.
        unbinder = ButterKnife.bind(this, rootView);

        setupList();
        populateList();
        // Only the first view built in the process finds the flag set, because initNotifications
        // clears it.
        if (showNotificationPopup) {
            initNotifications();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof EmbeddableFragmentListener) {
            embeddableFragmentListener = (EmbeddableFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        embeddableFragmentListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupList() {
        // Built again with each view, so a recreated view lists each tag once.
        array.clear();
        if (tag_data != null) {
            for (NotificationTag tag : tag_data) {
                // Hidden tags and the GEOFENCED_PUSH tag get no row but stay in tag_data, so the
                // bulk updates still send them.
                if (tag.hidden)
                    continue;

                if (tag.tag_id.equals("GEOFENCED_PUSH"))
                    continue;

                // The ALL tag still gets its own switch row below; it is only remembered so the
                // click handler can tell its switch apart.
                if (tag.tag_id.equals("ALL")) {
                    enableAll = tag;
                }

                // A header row shows its title, or its description when the title is null or
                // empty; a header with title "" and description "Teams" shows Teams.
                if (tag.isHeader) {
                    if(!TextUtils.isEmpty(tag.title)) {
                        array.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag.title));
                    } else {
                        array.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag.description));
                    }
                } else {
                    array.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag));
                }
            }
        }
    }

    /**
     * Clears listFrame and switchList first, so a second call replaces the rows instead of adding
     * duplicates.
     */
    private void populateList() {

        listFrame.removeAllViews();
        switchList.clear();
        for (ApplicationSettingsActivity.ApplicationSettingsRow row : array) {
            View view;
            switch (row.type) {
                case NOTIFICATION_SETTING:
                    view = getEnableSettingRow(row);
                    final NotificationTag tag = row.tag;
                    final SwitchCompat toggle = view.findViewById(R.id.notification_toggle);
                    toggle.setVisibility(View.VISIBLE);

                    TextView title = view.findViewById(R.id.notification_title);
                    title.setText(tag.title);
                    TextView description = view.findViewById(R.id.notification_description);
                    description.setText(tag.description);

                    // switchForId and the click handler use this tag to map the view back to its
                    // NotificationTag.
                    toggle.setTag(tag);

                    switchList.add(toggle);
                    if (toggle.isChecked()) {
                        toggle.setChecked(true);
                    } else {
                        toggle.setChecked(false);
                    }
                    // The click has already flipped the switch, so isChecked in the handler gives
                    // the state the user now wants.
                    toggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before the user has opted in, a click changes the switch on screen
                            // but sends no update.
                            if (BetterC2DMManager.HAS_OPTED_IN) {
                                // enableAll is null when no visible ALL tag exists; equals then
                                // returns false, and the switch is handled as a single tag.
                                if (toggle.getTag().equals(enableAll)) {
                                    if (toggle.isChecked()) {
                                        toggle.setChecked(true);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Checks every matching switch and sends one request
                                                    // for all tags in tag_data, the rows that are not
                                                    // shown included.
                                                    enableAllPush();
                                                }
                                            });
                                        }
                                        DLog.v(TAG, "turning on: " + tag.title);
                                    } else {
                                        toggle.setChecked(false);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    disableAllPush();
                                                }
                                            });
                                        }
                                        DLog.v(TAG, "turning off: " + tag.title);
                                    }
                                } else {
                                    if (toggle.isChecked()) {
                                        toggle.setChecked(true);
                                        // Any other tag is sent on its own, with the spinner
                                        // showing until the callback arrives.
                                        changeSettingStatus(tag.tag_id, true);
                                        DLog.v(TAG, "turning on: " + tag.title);
                                    } else {
                                        toggle.setChecked(false);
                                        changeSettingStatus(tag.tag_id, false);
                                        DLog.v(TAG, "turning off: " + tag.title);
                                    }
                                }
                            }
                        }
                    });

                    listFrame.addView(view);
                    break;
                case HEADER:
                    // Headers reuse the setting item layout with only the title set; only setting
                    // rows make the toggle visible.
                    view = getHeaderRow(row);
                    ((TextView) view.findViewById(R.id.notification_title)).setText(row.headerTitle);
                    listFrame.addView(view);
                    break;
            }
        }
    }

    private View getEnableSettingRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {

        return inflate.inflate(R.layout.onboarding_notification_item, null);
    }

    private View getHeaderRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {

        return inflate.inflate(R.layout.onboarding_notification_item, null);
    }

    private void enableNotifications() {
        changeNotificationStatus(true);
    }

    /**
     * Searches linearly by tag id. A tag with no drawn switch, such as a hidden or header tag,
     * gets a new SwitchCompat that is never added to the screen. Callers can therefore set its
     * state without a null check, and nothing visible changes.
     */
    private SwitchCompat switchForId(ArrayList<SwitchCompat> switchlist, String id) {
        for (SwitchCompat sw : switchlist) {
            NotificationTag tag = (NotificationTag) sw.getTag();
            if (tag.tag_id.equals(id)) {
                return sw;
            }
        }
        return new SwitchCompat(mContext);
    }

    /**
     * Sends false for every tag in tag_data in one request without touching the switches.
     */
    private void disableNotifications() {
        String[] tags = new String[tag_data.size()];
        boolean[] values = new boolean[tag_data.size()];
        for (int i = 0; i < tag_data.size(); i++) {
            tags[i] = tag_data.get(i).tag_id;
            values[i] = false;
        }
        changeSettingStatus(tags, values);
    }

    /**
     * The fragment is the listener here, so the registration result reaches its empty registration
     * callbacks.
     */
    private void changeNotificationStatus(boolean isOptingIn) {
        DLog.v(TAG, "Calling optIn in changeNotificationStatus");
        BetterC2DMManager.optIn(isOptingIn, this);
    }

    // Turns a single tag on or off.
    private void changeSettingStatus(String tag, boolean status) {
        DLog.v(TAG, "Changing settings for one tag " + tag);
        // The spinner is shown before the request. onSettingsUpdateSuccess or
        // onSettingsUpdateError hides it.
        postShowSpinner();
        BetterC2DMManager.updateSetting(tag,status,this);
    }

    // Turns multiple tags on or off.
    private void changeSettingStatus(String[] tags, boolean[] values) {
        // tags and values are matched by index, so both must have the same length; every caller
        // here sizes both from tag_data.size().
        DLog.v(TAG, "Changing settings for multiple tags");
        postShowSpinner();
        BetterC2DMManager.updateSetting(tags,values,this);
    }

    /**
     * Unchecks each matching switch so the screen changes before the server answers, then sends
     * one request turning every tag off. For three tags a, b and c this sends tags [a, b, c] with
     * values [false, false, false]. The turn off button also calls it.
     */
    private void disableAllPush() {
        String[] tags = new String[tag_data.size()];
        boolean[] values = new boolean[tag_data.size()];
        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag t = tag_data.get(i);
            tags[i] = t.tag_id;
            values[i] = false;
            SwitchCompat s = switchForId(switchList, t.tag_id);
            if (s != null) {
                s.setChecked(false);
            }
            DLog.v(TAG, "Submitting change request for all tags: ");
        }
        changeSettingStatus(tags, values);
    }

    /**
     * Mirrors disableAllPush with every value true; the ALL switch calls it when turned on.
     */
    private void enableAllPush() {
        String[] tags = new String[tag_data.size()];
        boolean[] values = new boolean[tag_data.size()];
        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag t = tag_data.get(i);
            tags[i] = t.tag_id;
            values[i] = true;
            SwitchCompat s = switchForId(switchList, t.tag_id);
            if (s != null) {
                s.setChecked(true);
            }
            DLog.v(TAG, "Submitting change request for all tags: ");
        }
        changeSettingStatus(tags, values);
    }

    /**
     * Sets every tag to its enabled_by_default value, on screen and in one bulk request, after
     * registration from the dialog succeeds. Two tags with defaults true and false are sent as
     * values [true, false].
     */
    private void setDefaultTags() {
        String[] tags = new String[tag_data.size()];
        boolean[] values = new boolean[tag_data.size()];
        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag t = tag_data.get(i);
            tags[i] = t.tag_id;
            values[i] = t.enabled_by_default;
            SwitchCompat s = switchForId(switchList, t.tag_id);
            s.setChecked(t.enabled_by_default);
        }
        DLog.v(TAG, "Submitting change request for default tags: ");
        for (int i = 0; i < tags.length; i++) {
            DLog.v(TAG, "tags[" + i + "] = " + tags[i]);
            DLog.v(TAG, "values[" + i + "] = " + values[i]);
        }
        changeSettingStatus(tags, values);
    }

    @Override
    public void onSettingsUpdateSuccess() {
        postHideSpinner();
    }

    /**
     * Shows the dialog only if BetterC2DMManager.HAS_ACKED is false. Either button stores
     * PREF_HAS_ACKED in the shared preferences and sets HAS_ACKED, so the question is not asked
     * again; only the positive button opts in.
     */
    private void initNotifications() {
        final Activity activity = this.getActivity();
        // The editor is created up front and committed inside whichever button handler runs.
        final SharedPreferences.Editor settings = this.getActivity().getSharedPreferences(BetterC2DMManager.PREFS, Context.MODE_PRIVATE).edit();
        // Cleared before the check, so the dialog is not tried again in this process even if the
        // user never answers.
        showNotificationPopup = false;
        if (!BetterC2DMManager.HAS_ACKED) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    activity
            );

            alertDialogBuilder.setTitle(getResources().getString(R.string.push_notification_dialog_title));
            alertDialogBuilder.setMessage(getResources().getString(R.string.push_app_name) + " " +
                    getResources().getString(R.string.push_notifications_dialog_message));
            // Back presses and outside taps cannot close the dialog, so the user has to pick one
            // of the two buttons.
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.push_notifications_enable), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    postShowSpinner();
                    // commit writes synchronously, so the flag is saved before registration
                    // starts.
                    settings.putBoolean(BetterC2DMManager.PREF_HAS_ACKED, true);
                    settings.commit();
                    BetterC2DMManager.HAS_ACKED = true;
                    // On success the default for every tag is sent. That request uses the fragment
                    // as its listener, which is why the settings callbacks here are empty.
                    BetterC2DMManager.optIn(true, new BetterC2DMManager.RegistrationListener() {
                        @Override
                        public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {
                            DLog.v(TAG, "Notification registrion success.");
                            // activity was captured when the dialog was built, so these callbacks
                            // can still reach it once getActivity returns null.
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setDefaultTags();
                                        postHideSpinner();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRegistrationError(BetterC2DMManager.C2DMCode code) {
                            DLog.v(TAG, "Failed to register for notifications. Code: " + code);
                            postHideSpinner();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Popup.popup(activity, activity.getString(R.string.push_notification_dialog_title),
                                                activity.getString(R.string.push_notifications_error));
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSettingsUpdateSuccess() {
                        }

                        @Override
                        public void onSettingsUpdateError() {
                        }
                    });
                    dialog.dismiss();
                }
            })
                    .setNegativeButton(getResources().getString(R.string.push_notifications_disable), new DialogInterface.OnClickListener() {
                        // Declining only records the answer; nothing is opted in or out, and the
                        // switches keep their state.
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            settings.putBoolean(BetterC2DMManager.PREF_HAS_ACKED, true);
                            settings.commit();
                            BetterC2DMManager.HAS_ACKED = true;
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();

            // Show the Alert Dialog box
            alertDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the spinner views are null, so showSpinner and hideSpinner do nothing until a
        // new view is bound.
        unbinder.unbind();
    }

    @OnClick(R.id.save_and_continue_button)
    public void OnContinueButtonClick(View view) {
        if (embeddableFragmentListener != null) {
            embeddableFragmentListener.embeddedSendToNextPage();
        }
    }

    @OnClick(R.id.turn_off_button)
    public void OnTurnOffButtonClick(View view) {
        disableAllPush();
        if (embeddableFragmentListener != null) {
            embeddableFragmentListener.embeddedSendToNextPage();
        }
    }

    /**
     * The null check covers calls that arrive while no view is bound, such as a settings callback
     * after onDestroyView.
     */
    public void showSpinner() {
        if (spinnerFrame != null && spinner != null) {
            spinnerFrame.setVisibility(View.VISIBLE);
            spinner.startAnimation();
        }
    }

    public void hideSpinner() {
        if (spinnerFrame != null && spinner != null) {
            spinnerFrame.setVisibility(View.GONE);
            spinner.stopAnimation();
        }
    }

    /**
     * Can be called from any thread, including BetterC2DMManager callbacks, because runOnUiThread
     * posts to the UI thread or runs at once when already on it. Does nothing while the fragment
     * is detached.
     */
    public void postShowSpinner() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSpinner();
                }
            });
        }
    }

    /**
     * Same as postShowSpinner, but hides; a result that arrives after detach has nothing to hide.
     */
    public void postHideSpinner() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSpinner();
                }
            });
        }
    }
}
