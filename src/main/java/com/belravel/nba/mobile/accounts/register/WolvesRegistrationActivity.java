/*
 * Runs an account registration screen whose text, button and field hints come from the "register"
 * step of an SSO workflow passed in the launching Intent. onCreate reads that config into fields,
 * and populateViews builds the form from them and adds a create button when the step defines one.
 * Each field is checked when it loses focus, which draws a red or white outline and shows or hides
 * a message below it. Tapping create validates the whole form, fills a RegistrationData and
 * submits it off the main thread. A success either opens a feature URL, returns a result to an
 * embedded caller, or leaves the screen open.
 */
package com.belravel.nba.mobile.accounts.register;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.WolvesSSOLandingActivity;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WolvesRegistrationActivity extends YinzMenuActivity implements View.OnFocusChangeListener {
    private int backgroundColor;
    private int buttonBackgroundColor;
    private int buttonTextColor;
    private ImageView registerIntroIcon;
    /**
     * Registration payload sent by the create button; validateData replaces it with a fresh, fully
     * filled instance only when every field passes.
     */
    private RegistrationData data;
    private TextView registerIntroTitle;
    private TextView registerIntroText;
    private EditText registerEmailAddress;
    private EditText registerPassword;
    private EditText registerFirstName;
    private EditText registerLastName;
    private EditText registerConfirmPassword;
    private LinearLayout registerSsoButtonFrame;
    private TextView registerShowORhideText;
    private TextView registerValidateEmail;
    private TextView registerValidatePassword;
    private TextView registerValidateFirstName;
    private TextView registerValidateLastName;
    private TextView registerValidateConfirmPass;
    private TextView registerEmailField;
    private TextView registerPasswordField;
    private TextView registerFirstNameField;
    private TextView registerLastNameField;
    private TextView registerConfirmPassField;
    private boolean showingPassword = false;
    private boolean showSkipButton = false;
    private boolean gradientEnabled = false;
    private boolean showPassword = false;
    private boolean isOnboarding = false;
    private TextView registerSkipButton;
    /**
     * Raw field text captured by the most recent validateData call; it is overwritten on every
     * create tap, valid or not.
     */
    private String first, last, email, pass, confirmPass;
    private SSOConfigData.Workflow workflowConfig;
    /**
     * The "register" step of the workflow; it supplies the title, description, buttons and the
     * extraData map read in onCreate.
     */
    private SSOConfigData.WorkflowStepConfig registrationStepConfig;
    private String successTitle, successMessage, imageUrl;

    /**
     * Intent extra keys: the workflow must be a Serializable SSOConfigData.Workflow, and the
     * feature URL a Serializable YCUrl.
     */
    public static final String EXTRA_WORKFLOW_CONFIG = "wolves registration workflow";
    public static final String EXTRA_FEATURE_URL = "wolves registration feature url";
    public static final String EXTRA_EMBEDDED_MODE = "wolves registration feature embedded";
    /**
     * When set, a successful registration opens this URL in place of the current screen rather
     * than returning a result.
     */
    private YCUrl featureYCUrl;
    private boolean isEmbeddedMode = false;
    /**
     * Optional hint overrides from extraData; any that stay null or empty leave the layout's
     * default hint in place.
     */
    private String confirmPasswordLabel, passwordNoteLabel, firstNameLabel, lastNameLabel, emailLabel, passwordLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the key is absent, so both config objects may be
        // null past this point.
        workflowConfig = (SSOConfigData.Workflow) intent.getSerializableExtra(EXTRA_WORKFLOW_CONFIG);
        featureYCUrl = (YCUrl) intent.getSerializableExtra(EXTRA_FEATURE_URL);
        isEmbeddedMode = getIntent().getBooleanExtra(EXTRA_EMBEDDED_MODE, false);

        // All config fields are filled here, before the superclass onCreate runs, so they hold
        // their values by the time views are set up.
        if (workflowConfig != null) {
            registrationStepConfig = workflowConfig.getStepConfig("register");

            if (registrationStepConfig != null) {
                // extraData keys are matched exactly, case included: "congratTitle" and
                // "CongratMessage" differ in case, and a key spelled differently is ignored.
                if (registrationStepConfig.extraData.containsKey("congratTitle")) { successTitle = (String) registrationStepConfig.extraData.get("congratTitle"); }
                if (registrationStepConfig.extraData.containsKey("CongratMessage")) { successMessage = (String) registrationStepConfig.extraData.get("CongratMessage"); }
                // Color values must be strings Color.parseColor accepts, such as "#RRGGBB"; an
                // unknown string throws IllegalArgumentException, and a non-String value fails the
                // cast.
                if (registrationStepConfig.extraData.containsKey("backgroundColor")) { backgroundColor = Color.parseColor((String) registrationStepConfig.extraData.get("backgroundColor")); }
                if (registrationStepConfig.extraData.containsKey("topImageUrl")) { imageUrl = (String) registrationStepConfig.extraData.get("topImageUrl"); }
                // The value must be a Boolean object; any other type fails the cast, and a null
                // value fails on unboxing.
                if (registrationStepConfig.extraData.containsKey("gradientEnabled")) { gradientEnabled = (Boolean) registrationStepConfig.extraData.get("gradientEnabled"); }
                if (registrationStepConfig.extraData.containsKey("show_skip_NavBar")) { showSkipButton = (Boolean) registrationStepConfig.extraData.get("show_skip_NavBar"); }
                if (registrationStepConfig.extraData.containsKey("createButtonBackgroundColor")) { buttonBackgroundColor = Color.parseColor((String) registrationStepConfig.extraData.get("createButtonBackgroundColor")); }
                // Without this key buttonTextColor keeps its int default of 0, which is a fully
                // transparent colour, so the create button label would not be visible.
                if (registrationStepConfig.extraData.containsKey("createButtonTextColor")) { buttonTextColor = Color.parseColor((String) registrationStepConfig.extraData.get("createButtonTextColor")); }
                if (registrationStepConfig.extraData.containsKey("firstnameLabel")) { firstNameLabel = (String) registrationStepConfig.extraData.get("firstnameLabel"); }
                if (registrationStepConfig.extraData.containsKey("lastnameLabel")) { lastNameLabel = (String) registrationStepConfig.extraData.get("lastnameLabel"); }
                if (registrationStepConfig.extraData.containsKey("emailLabel")) { emailLabel = (String) registrationStepConfig.extraData.get("emailLabel"); }
                if (registrationStepConfig.extraData.containsKey("passwordLabel")) { passwordLabel = (String) registrationStepConfig.extraData.get("passwordLabel"); }
                if (registrationStepConfig.extraData.containsKey("confirmPasswordLabel")) { confirmPasswordLabel = (String) registrationStepConfig.extraData.get("confirmPasswordLabel"); }
                if (registrationStepConfig.extraData.containsKey("passwordNoteLabel")) { passwordNoteLabel = (String) registrationStepConfig.extraData.get("passwordNoteLabel"); }
            }

        }
        DLog.v("SSO", "Calling onCreate: workflow type: " + workflowConfig.type);
        DLog.v("SSO", "Found registrationStepCOnfig: " + (registrationStepConfig != null));
        // Starts with an empty payload; only a successful validateData replaces it.
        data = new RegistrationData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.wolves_register_activity);
        registerIntroIcon = findViewById(R.id.wolves_register_icon);
        registerIntroTitle = findViewById(R.id.wolves_register_title);
        registerIntroText = findViewById(R.id.wolves_register_intro_text);
        registerEmailAddress = findViewById(R.id.wolves_register_email);
        registerPassword = findViewById(R.id.wolves_register_password);
        registerFirstName = findViewById(R.id.wolves_register_first_name);
        registerLastName = findViewById(R.id.wolves_register_last_name);
        registerConfirmPassword = findViewById(R.id.wolves_register_confirm_password);
        registerSsoButtonFrame = findViewById(R.id.wolves_register_button_frame);
        registerValidateEmail = findViewById(R.id.wolves_register_validate_email);
        registerValidatePassword = findViewById(R.id.wolves_register_validate_password);
        registerValidateFirstName = findViewById(R.id.wolves_register_validate_first_name);
        registerValidateLastName = findViewById(R.id.wolves_register_validate_last_name);
        registerValidateConfirmPass = findViewById(R.id.wolves_register_validate_confirm_password);
        registerSkipButton = findViewById(R.id.wolves_register_skip_title);

        // One shared listener handles all five inputs; onFocusChange tells them apart by view id.
        registerFirstName.setOnFocusChangeListener(this);
        registerLastName.setOnFocusChangeListener(this);
        registerEmailAddress.setOnFocusChangeListener(this);
        registerPassword.setOnFocusChangeListener(this);
        registerConfirmPassword.setOnFocusChangeListener(this);

        // The messages below each field are set once here; their visibility is then toggled by
        // focus changes and clearResponse.
        registerValidateFirstName.setText(R.string.sso_validateFirstname);
        registerValidateLastName.setText(R.string.sso_validateLastname);
        registerValidateEmail.setText(R.string.sso_validateEmail);
        registerValidatePassword.setText(R.string.sso_validatePassword);
        registerValidateConfirmPass.setText(R.string.sso_validateConfirmPassword);

        // Title, description, image, button and hints are applied only when the layout contains a
        // title view, and the description, image and button only when it also has an intro text
        // view.
        if(registerIntroTitle != null) {
            if (!TextUtils.isEmpty(registrationStepConfig.title)) {
                registerIntroTitle.setText(registrationStepConfig.title);
            }
            if (registerIntroText != null) {
                if (!TextUtils.isEmpty(registrationStepConfig.description)) {
                    registerIntroText.setText(registrationStepConfig.description);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Picasso loads the image asynchronously, so the icon stays at its layout
                    // default until the download finishes.
                    Picasso.get().load(imageUrl).into(registerIntroIcon);
                }
                if (workflowConfig != null && registrationStepConfig != null) {
                    addButtonToFrame(registerSsoButtonFrame, registrationStepConfig.buttons);
                }

            }

            if(!TextUtils.isEmpty(firstNameLabel)){
                registerFirstName.setHint(firstNameLabel);
            }

            if(!TextUtils.isEmpty(lastNameLabel)){
                registerLastName.setHint(lastNameLabel);
            }

            if(!TextUtils.isEmpty(emailLabel)){
                registerEmailAddress.setHint(emailLabel);
            }

            if(!TextUtils.isEmpty(passwordLabel)){
                registerPassword.setHint(passwordLabel);
            }

            if(!TextUtils.isEmpty(confirmPasswordLabel)){
                registerConfirmPassword.setHint(confirmPasswordLabel);
            }
        }
        // The skip control is shown only in embedded mode; in any other mode it is hidden, though
        // its listener is still attached.
        if(isEmbeddedMode) registerSkipButton.setVisibility(View.VISIBLE);
        else registerSkipButton.setVisibility(View.GONE);
        registerSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An embedded caller receives RESULT_CODE_SKIP_SIGN_UP so it can tell a skip apart
                // from a plain close; in any other mode the activity just finishes with its
                // default result.
                if (isEmbeddedMode) {
                    setResult(WolvesSSOLandingActivity.RESULT_CODE_SKIP_SIGN_UP);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Only the "create" entry of the step's button map is used; any other buttons in the map are
     * ignored, and without "create" the frame stays empty.
     */
    private void addButtonToFrame(LinearLayout buttonFrame, HashMap<String, SSOConfigData.WorkflowButton> buttons) {
        if (buttons.containsKey("create")) {
            SSOConfigData.WorkflowButton button = buttons.get("create");
            // Inflated with attachToRoot false so the frame's layout params apply while the view
            // is added explicitly below, after its listener is set.
            View view = LayoutInflater.from(this).inflate(R.layout.wolves_sso_general_button_full,buttonFrame, false);
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.wolves_custom_button));
            ((TextView) view.findViewById(R.id.wolves_sso_button_text)).setText(button.label);
            ((TextView) view.findViewById(R.id.wolves_sso_button_text)).setTextColor(buttonTextColor);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent unless every field passes; validateData also rebuilds data,
                    // so the request always carries the values just checked.
                    if (validateData()) {
                        showSpinner();

                        // The request runs on the io scheduler and its result comes back on the
                        // main thread, where the spinner and popups can touch views.
                        BelravelAccountManager
                                .getRegisterSportsAllianceUserResponseObservable(data)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<SSOErrorResponse>() {
                                    @Override
                                    public void call(SSOErrorResponse response) {
                                        postHideSpinner();
                                        // A null error response means the registration was
                                        // accepted.
                                        if (response == null) {
                                            onSuccessfulRegistration();
                                        } else {
                                            // HTTP 403 shows the server's error and closes the
                                            // screen when OK is tapped; any other error leaves the
                                            // form open so the user can correct it and retry.
                                            if (response.getHttpResponseCode() == 403) {
                                                Popup.actionPopup(WolvesRegistrationActivity.this, response.errorTitle, response.errorMessage, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, "OK");
                                            } else {
                                                Popup.actionPopup(WolvesRegistrationActivity.this, response.errorTitle, response.errorMessage, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        /* no action*/
                                                    }
                                                }, "OK");
                                            }
                                        }
                                    }
                                });
                    }
                }
            });

            if (view != null) {
                buttonFrame.addView(view);
            }
        }
    }
    /**
     * Refreshes the basic profile and the carrier string before leaving; the feature URL takes
     * priority over embedded mode, and with neither the screen stays open.
     */
    private void onSuccessfulRegistration() {
        BelravelAccountManager.getBasicUserProfile(null);
        BelravelAccountManager.updateProfileCarrierString();
        if (featureYCUrl != null) {
            // REPLACE_TOP launches the target in place of the top screen, and finish makes sure
            // this screen is gone as well.
            YCUrlResolver.get().resolveUrl(featureYCUrl, this, URLResolver.LaunchType.REPLACE_TOP);
            finish();
        } else if (isEmbeddedMode) {
            // Tells the embedding screen that the user is now signed in.
            setResult(SSOWrapperFragment.EMBEDDED_LOGIN_SUCCESS);
            finish();
        }
    }


    /**
     * Recolours only the outline, 3 pixels wide, keeping the fill; the field background must be a
     * GradientDrawable or the cast throws ClassCastException.
     */
    private void updateBackground(View view, int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setStroke(3, color);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is wiped on every resume, so text typed before the app went to the background
        // is lost when the user comes back.
        clearResponse();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the launch mode and target URL so no later callback on this instance acts on
        // them.
        this.isEmbeddedMode = false;
        this.featureYCUrl = null;
    }

    /**
     * Checks the fields in a fixed order (first name, last name, email, password, confirmation)
     * and stops at the first failure, so at most one field gets an error per call.
     */
    private boolean validateData() {
        boolean valid;

        first = registerFirstName.getText().toString();
        last = registerLastName.getText().toString();
        email = registerEmailAddress.getText().toString();
        pass = registerPassword.getText().toString();
        confirmPass = registerConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(first)) {
            valid = false;
            registerFirstName.setError(getString(R.string.sso_validateFirstname));
        } else if (TextUtils.isEmpty(last)) {
            valid = false;
            registerLastName.setError(getString(R.string.sso_validateLastname));
        } else if ((!TextUtils.isEmpty(email)) && (Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            // The lookaheads require at least one digit, one lowercase and one uppercase ASCII
            // letter, and String.matches applies the pattern to the whole string, so the length
            // must be 6 to 20. "Abc123" passes; "abc123" fails with no uppercase, "Ab1" is too
            // short, and a 21-character password fails.
            String PASSWORD_PATTERN = "(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,20}";

            if ((!TextUtils.isEmpty(pass)) && (pass.matches(PASSWORD_PATTERN))) {
                // The confirmation must equal the password exactly, case included; "Abc123"
                // against "abc123" fails.
                if ((!TextUtils.isEmpty(confirmPass)) && (pass.equals(confirmPass))) {
                    valid = true;
                    // A new instance is built each time, so no value from an earlier attempt can
                    // carry over.
                    data = new RegistrationData();
                    data.setEmail(email);
                    data.setFirst(first);
                    data.setLast(last);
                    data.setPassword(pass);
                } else {
                    valid = false;
                    registerConfirmPassword.setError(getString(R.string.sso_validateConfirmPassword));
                }
            } else {
                valid = false;
                registerPassword.setError(getString(R.string.sso_validatePassword));
            }
        } else {
            valid = false;
            registerEmailAddress.setError(getString(R.string.sso_validateEmail));
        }
        return valid;
    }


    @Override
    public void onFocusChange(View v, boolean focus) {
        // Losing focus checks the field just left; gaining focus hides its message but keeps any
        // red outline until the field is checked again.
        if (!focus) {
            validateEditText(v);
        } else {
            removeErrorMessage(v);
        }
    }

    private void removeErrorMessage(View v) {
        switch (v.getId()) {
            case R.id.wolves_register_first_name:
                registerValidateFirstName.setVisibility(View.GONE);
                break;
            case R.id.wolves_register_last_name:
                registerValidateLastName.setVisibility(View.GONE);
                break;
            case R.id.wolves_register_email:
                registerValidateEmail.setVisibility(View.GONE);
                break;
            case R.id.wolves_register_password:
                registerValidatePassword.setVisibility(View.GONE);
                break;
            case R.id.wolves_register_confirm_password:
                registerValidateConfirmPass.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Per-field check used on focus loss: it sets a red or white outline and the message
     * visibility, but unlike validateData it does not set an EditText error or touch data.
     */
    private void validateEditText(View v) {

        // Email, password and confirmation text is read on every call, whichever field lost focus,
        // because the confirmation check needs the current password.
        String EmailText = registerEmailAddress.getText().toString();
        String password = registerPassword.getText().toString();
        String ConfirmPass = registerConfirmPassword.getText().toString();
        String PASSWORD_PATTERN = "(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,20}";
        switch (v.getId()) {
            case R.id.wolves_register_first_name:
                // The name cases read the text from the view passed in, which for these ids is the
                // matching name field.
                if (TextUtils.isEmpty(((EditText) v).getText())) {

                    updateBackground(registerFirstName, Color.RED);
                    registerValidateFirstName.setVisibility(View.VISIBLE);
                } else {
                    updateBackground(registerFirstName, Color.WHITE);
                    registerValidateFirstName.setVisibility(View.GONE);
                }
                break;
            case R.id.wolves_register_last_name:
                if (TextUtils.isEmpty(((EditText) v).getText())) {
                    updateBackground(registerLastName, Color.RED);
                    registerValidateLastName.setVisibility(View.VISIBLE);
                } else {
                    updateBackground(registerLastName, Color.WHITE);
                    registerValidateLastName.setVisibility(View.GONE);
                }
                break;
            case R.id.wolves_register_email:
                if ((!TextUtils.isEmpty(EmailText)) && (Patterns.EMAIL_ADDRESS.matcher(EmailText).matches())) {
                    updateBackground(registerEmailAddress, Color.WHITE);
                    registerValidateEmail.setVisibility(View.GONE);
                } else {
                    updateBackground(registerEmailAddress, Color.RED);
                    registerValidateEmail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.wolves_register_password:
                if ((!TextUtils.isEmpty(password)) && (password.matches(PASSWORD_PATTERN))) {
                    updateBackground(registerPassword, Color.WHITE);
                    registerValidatePassword.setVisibility(View.GONE);
                } else {
                    updateBackground(registerPassword, Color.RED);
                    registerValidatePassword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.wolves_register_confirm_password:
                // The confirmation is compared with the password as it is now; if the password
                // changes later, the confirmation outline keeps its old state until that field
                // loses focus again.
                if ((!TextUtils.isEmpty(ConfirmPass)) && (ConfirmPass.equals(password))) {
                    updateBackground(registerConfirmPassword, Color.WHITE);
                    registerValidateConfirmPass.setVisibility(View.GONE);
                } else {
                    updateBackground(registerConfirmPassword, Color.RED);
                    registerValidateConfirmPass.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Resets the form to its starting state: empty text, no focus, white outlines and hidden
     * messages.
     */
    public void clearResponse() {
        registerEmailAddress.setText("");
        registerPassword.setText("");
        registerFirstName.setText("");
        registerLastName.setText("");
        registerConfirmPassword.setText("");

        // Clearing focus can fire onFocusChange, which would mark the now-empty field red; the
        // white outlines and hidden messages applied after this undo that, so this order matters.
        registerFirstName.clearFocus();
        registerLastName.clearFocus();
        registerEmailAddress.clearFocus();
        registerPassword.clearFocus();
        registerConfirmPassword.clearFocus();

        updateBackground(registerFirstName, Color.WHITE);
        updateBackground(registerLastName, Color.WHITE);
        updateBackground(registerEmailAddress, Color.WHITE);
        updateBackground(registerPassword, Color.WHITE);
        updateBackground(registerConfirmPassword, Color.WHITE);
        registerValidateFirstName.setVisibility(View.GONE);
        registerValidateLastName.setVisibility(View.GONE);
        registerValidateEmail.setVisibility(View.GONE);
        registerValidatePassword.setVisibility(View.GONE);
        registerValidateConfirmPass.setVisibility(View.GONE);
    }

    @Override
    protected boolean hideorshowBottomNav() {
        return false;
    }

    @Override
    protected boolean shouldHideTitlebar() {
        return true;
    }

    @Override
    public String getAnalyticsMajorString() {
        // Screen name reported to analytics for this step.
        return "SSO_REGISTER";
    }

    @Override
    public String getAnalyticsMinorString() {
        return "";
    }
}
