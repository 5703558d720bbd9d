/*
 * Drives a sign-in screen built from a promo config. onCreate reads a feature id, an optional
 * feature URL and an embedded flag from the launching intent, then loads the promo config and
 * login workflow; populateViews fills the intro, styles the inputs and adds a button for each
 * AuthButton of the three handled types. The email/password button validates the form and
 * authenticates with AccountCredentials. The Facebook button registers a callback on
 * callbackManager, starts the Facebook login, fetches the profile with a Graph request and
 * authenticates with social credentials. The register button opens registration for a result, and
 * onActivityResult either closes the screen or forwards the result to callbackManager; on success
 * the screen returns a result code when embedded or resolves the feature URL, then finishes.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SportsAllianceSocialCredentials;
import com.belravel.nba.mobile.accounts.register.SSOWrapperFragment;
import com.belravel.nba.mobile.accounts.register.WolvesRegistrationActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for focus changes on both input fields, so leaving a field validates it and
 * entering it hides its error text.
 */
public class WolvesSSOLandingActivity extends YinzMenuActivity implements View.OnFocusChangeListener {

    /**
     * Intent extra key; when the boolean is true the screen runs inside a wrapper, shows the skip
     * button and reports results through setResult instead of navigating.
     */
    public static final String EXTRA_EMBEDDED_MODE        = "WolvesSSOLandingActivity feature embedded";
    public static final String EXTRA_FEATURE_ID           = "WolvesSSOLandingActivity Extra Feature Id";
    private             String featureType;
    /**
     * Intent extra key for a URL string, parsed into featureYCUrl and resolved after a successful
     * login.
     */
    public static final String EXTRA_FEATURE_YC_URL       = "WolvesSSOLandingActivity Extra YC Url";
    private             YCUrl  featureYCUrl;

    /**
     * Receives the Facebook login activity result in onActivityResult and dispatches it to the
     * callback that authenticateWithThirdPartyCreds registers.
     */
    private CallbackManager                              callbackManager;

    private ImageView loginIntroIcon;
    private TextView  loginIntroTitle, loginIntroText, loginForgotPwdButton, loginNotAMemberButton, loginShowORhideText,  loginValidateEmail, loginValidatePassword;
    private TextView  loginSkipButton, loginPasswordField, loginEmailField;

    private EditText           loginEmailAddress;
    private EditText           loginPassword;

    private LinearLayout landingLoginButtonFrame;
    private LinearLayout landingLoginSocialButtonFrame;
    private LinearLayout landingRegisterButtonFrame;

    /**
     * Result a registration screen may return; onActivityResult treats it like a completed
     * sign-up.
     */
    public static final int  RESULT_CODE_SKIP_SIGN_UP = 1023;
    private SSOConfigData.Workflow           workflow;
    private SSOConfigData.WorkflowStepConfig step;
    private SSOConfigData.PromoConfig        promoConfig;
    /**
     * Last values read from the two inputs, refreshed by validateEditText and validateData before
     * they are used.
     */
    private String                           email, pass;
    private boolean                          showPassword  = false;
    private boolean isEmbeddedMode                         = true;
    /**
     * Static, so a true value set by inflateButton stays true for later instances in the same
     * process; nothing here resets either flag.
     */
    public static boolean isSportsAllianceWorkflow         = false;
    /**
     * onActivityResult forwards results to callbackManager only while this is true.
     */
    public static boolean isSportsAllianceFacebookWorkflow = false;

    /**
     * Set inline when the login request starts and passed on to endLoginSequence on success.
     */
    private AccountCredentials creds;

    /**
     * Built from the Graph profile and the current access token, then sent to the account manager.
     */
    private SportsAllianceSocialCredentials fbLoginCreds;
    private String fbEmail, fbFirstName, fbLastName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything read here is used by populateViews, so these fields must be set before it
        // runs.
        DLog.v("WolvesSSO", "In onCreate");
        Intent intent = getIntent();
        final String ycUrl = intent.getStringExtra(EXTRA_FEATURE_YC_URL);
        final String featureId = intent.getStringExtra(EXTRA_FEATURE_ID);
        this.featureType = featureId;
        // Defaults to false when the extra is absent, replacing the true field initializer.
        this.isEmbeddedMode = intent.getBooleanExtra(EXTRA_EMBEDDED_MODE, false);
        // With no URL extra, featureYCUrl stays null and successful logins do not resolve a URL.
        if (ycUrl != null) {
            this.featureYCUrl = new YCUrl(ycUrl);
        }

        DLog.v("SSO", "Configuring sso landing page for type: " + this.featureType);
        this.promoConfig = BelravelAccountManager.getLandingPromoConfig(this.featureType);
        this.workflow = BelravelAccountManager.getWorkflow(SSOConfigData.WorkflowType.SPORTSALLIANCE_LOGIN);
        // The step config for "login" is looked up here.
        this.step = this.workflow.getStepConfig("login");
        DLog.v("SSO", "Found promoConfig image url: " + this.promoConfig.imageUrl);
        DLog.v("SSO", "Found promoConfig description: " + this.promoConfig.description);
        DLog.v("SSO", "Found promoConfig buttons: " + this.promoConfig.buttons.size());

        // Created before any button exists, because the Facebook click handler registers against
        // it.
        callbackManager = CallbackManager.Factory.create();

        // Does nothing when no view has focus yet.
        hideSoftKeyboard(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the feature type is saved; the URL and embedded flag are read again from the intent
        // on recreation.
        savedInstanceState.putString("FEATURE_TYPE", this.featureType);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the saved value replaces the one taken from the intent.
        this.featureType = savedInstanceState.getString("FEATURE_TYPE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts with empty inputs, white borders and hidden error
        // labels.
        clearForm();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; the static workflow flags are left as they are.
        this.isEmbeddedMode = false;
        this.featureYCUrl = null;
        this.featureType = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the form is reset even if the activity is finishing.
        clearForm();
    }

    @Override
    protected void populateViews() {

        // The layout must give the email and password fields GradientDrawable backgrounds, since
        // updateBackground and clearForm cast them without a check.
        setContentView(R.layout.wolves_sso_landing_activity);

        loginIntroIcon   = this.findViewById(R.id.wolves_landing_activity_icon);
        loginIntroTitle  = this.findViewById(R.id.wolves_landing_activity_title);
        loginIntroText   = this.findViewById(R.id.wolves_landing_activity_intro_text);
        loginEmailAddress = this.findViewById(R.id.wolves_login_email);
        loginPassword = this.findViewById(R.id.wolves_login_password);
        landingLoginButtonFrame    = this.findViewById(R.id.wolves_login_button_frame);
        landingLoginSocialButtonFrame = this.findViewById(R.id.wolves_login_social_button_frame);
        landingRegisterButtonFrame = this.findViewById(R.id.wolves_landing_register_button_frame);
        loginValidateEmail = this.findViewById(R.id.wolves_login_validate_email);
        loginValidatePassword = this.findViewById(R.id.wolves_login_validate_password);
        loginSkipButton  = this.findViewById(R.id.wolves_landing_activity_skip_title);
        loginForgotPwdButton = this.findViewById(R.id.wolves_login_forgot_password_button);
        loginNotAMemberButton = this.findViewById(R.id.wolves_login_not_a_member_button);
        // Both fields report focus changes to onFocusChange, which drives the inline validation
        // labels.
        loginEmailAddress.setOnFocusChangeListener(this);
        loginPassword.setOnFocusChangeListener(this);
        loginValidateEmail.setText(R.string.sso_validateEmail);
        loginValidatePassword.setText(R.string.sso_validatePassword);

        loginIntroTitle.setText(this.promoConfig.pageTitle);
        loginIntroText.setText(this.promoConfig.description);

        // Empty title or description hides its view rather than leaving a blank gap.
        if (loginIntroTitle != null) {
            if (this.promoConfig.pageTitle.length() > 0) {
                loginIntroTitle.setText(this.promoConfig.pageTitle);
                loginIntroTitle.setVisibility(View.VISIBLE);
            } else {
                loginIntroTitle.setVisibility(View.GONE);
            }
        }

        if (loginIntroText != null) {
            if (this.promoConfig.description.length() > 0) {
                loginIntroText.setText(this.promoConfig.description);
                loginIntroText.setVisibility(View.VISIBLE);
            } else {
                loginIntroText.setVisibility(View.GONE);
            }
        }

        // Optional extraData keys override the default hint and label texts; a missing or empty
        // value keeps the layout text.
        if (this.promoConfig.extraData.containsKey("accountLabel")) {
            String label = (String) this.promoConfig.extraData.get("accountLabel");
            if (!TextUtils.isEmpty(label)) {
                this.loginEmailAddress.setHint(label);
            }
        }

        if (this.promoConfig.extraData.containsKey("passwordLabel")) {
            String label = (String) this.promoConfig.extraData.get("passwordLabel");
            if (!TextUtils.isEmpty(label)) {
                this.loginPassword.setHint(label);
            }
        }

        if (this.promoConfig.extraData.containsKey("forgotPasswordLabel")) {
            String label = (String) this.promoConfig.extraData.get("forgotPasswordLabel");
            if (!TextUtils.isEmpty(label)) {
                this.loginForgotPwdButton.setText(label);
            }
        }

        if (this.promoConfig.extraData.containsKey("notMemberLabel")) {
            String label = (String) this.promoConfig.extraData.get("notMemberLabel");
            if (label != null && !TextUtils.isEmpty(label)) {
                this.loginNotAMemberButton.setText(label);
            }
        }

        if (this.promoConfig.extraData.containsKey("inputBackgroundColor")) {
            // Rounded input background; an invalid color leaves the default background.
            String inputBgColor = (String) this.promoConfig.extraData.get("inputBackgroundColor");
            try {
                GradientDrawable gd = new GradientDrawable(); // background with round corners
                // Corners are 7 dp, converted to pixels for this screen's density.
                gd.setCornerRadius(UiUtils.pixelsFromDips(7, this.loginEmailAddress.getContext()));
                gd.setColor(Color.parseColor(inputBgColor)); // rectangle color

                // The border is applied only when a border color is also configured; the
                // backgrounds are set only after both colors have parsed.
                if (this.promoConfig.extraData.containsKey("inputBorderColor")) {
                     String            inputBorderColor = (String) this.promoConfig.extraData.get("inputBorderColor");
                    gd.setStroke(UiUtils.dpToPixels(3), Color.parseColor(inputBorderColor));
                }
                this.loginEmailAddress.setBackground(gd);
                // The password field gets its own mutable copy, so changing one field's border in
                // updateBackground does not change the other's.
                this.loginPassword.setBackground(gd.getConstantState().newDrawable().mutate());
            } catch (Exception ex) {

            }
        }

        // Buttons are added in the order the config lists them; types other than the three handled
        // in inflateButton add nothing.
        for (SSOConfigData.AuthButton button: this.promoConfig.buttons) {
            this.inflateButton(button);

        }

        // Without an image URL the icon keeps whatever the layout supplies; Picasso loads
        // asynchronously into the view.
        if (!TextUtils.isEmpty(promoConfig.imageUrl) && !TextUtils.isEmpty(promoConfig.imageUrl)) {
            Picasso.get().load(promoConfig.imageUrl).into(this.loginIntroIcon);
        }

        // The forgot-password link appears only with a configured URL and opens it in a web
        // activity titled with the app name.
        if (!TextUtils.isEmpty(promoConfig.forgotPasswordUrl)) {
            this.loginForgotPwdButton.setVisibility(View.VISIBLE);
            this.loginForgotPwdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent pwdIntent = new Intent(WolvesSSOLandingActivity.this, WebActivity.class);
                    pwdIntent.putExtra(WebActivity.EXTRA_URL, promoConfig.forgotPasswordUrl);
                    pwdIntent.putExtra(WebActivity.EXTRA_TITLE, getResources().getString(R.string.app_name));
                    startActivity(pwdIntent);
                }
            });
        } else {
            this.loginForgotPwdButton.setVisibility(View.GONE);
        }

        // The skip button is shown only when embedded, though its listener is attached in both
        // modes.
        if (this.isEmbeddedMode) {
            this.loginSkipButton.setVisibility(View.VISIBLE);
        } else {
            this.loginSkipButton.setVisibility(View.GONE);

        }

        this.loginSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The skip result is set only when embedded; otherwise the screen just closes.
                if (WolvesSSOLandingActivity.this.isEmbeddedMode) {
                    WolvesSSOLandingActivity.this.setResult(SSOWrapperFragment.RESULT_CODE_SKIP);
                }
                WolvesSSOLandingActivity.this.finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Logs the auth result string extra when a result intent is present.
            DLog.v("SSO", "Found SSO result code: " + data.getStringExtra("YC SSO auth result code"));
        }

        switch (requestCode) {
            // Request code 10 is the one used when starting the registration activity from the
            // register button.
            case 10:
                // Registration screen reports a skipped (1023) or completed (333) sign-up.
                if (resultCode == RESULT_CODE_SKIP_SIGN_UP || resultCode == SSOWrapperFragment.EMBEDDED_LOGIN_SUCCESS) {
                    // Embedded callers always see EMBEDDED_LOGIN_SUCCESS here, whether sign-up was
                    // skipped or completed; other result codes leave the screen open.
                    if (this.isEmbeddedMode) {
                        this.setResult(SSOWrapperFragment.EMBEDDED_LOGIN_SUCCESS);
                    }
                    finish();
                }
                break;
            default:
                    // Only RESULT_OK results are forwarded, and only once a Facebook button has
                    // been inflated, so the registered callback hears only about completed logins.
                    if (resultCode == RESULT_OK && isSportsAllianceFacebookWorkflow) {
                        if ( callbackManager != null){
                            callbackManager.onActivityResult(requestCode, resultCode, data);
                            DLog.v("SSO|Facebook", "Facebook callbackManager.onActivityResult ");
                        }
                        // The current access token is only checked for logging; the real work
                        // happens in the registered FacebookCallback.
                        if (AccessToken.getCurrentAccessToken() != null){
                            DLog.v("SSO|Facebook", "Facebook Login onACTIVITYResult: " );
                        }

                    }

                break;
        }
    }

    /**
     * Chooses a layout and click behaviour from button.type: email/password login, registration,
     * or Facebook login; the first two parse backgroundColor and textColor unconditionally, so
     * those must be valid color strings.
     */
    private void inflateButton(SSOConfigData.AuthButton button) {

        if (button.type.equals(SSOConfigData.WorkflowType.SPORTSALLIANCE_LOGIN)) {
            isSportsAllianceWorkflow = true;
            // Inflated with attachToRoot false so the layout params come from the frame, and the
            // view is added explicitly below.
            View inflatedLayout = LayoutInflater.from(this).inflate(R.layout.wolves_sso_general_button_full , landingLoginButtonFrame, false);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(UiUtils.pixelsFromDips(7, inflatedLayout.getContext())); // background with round corners
            gd.setColor(Color.parseColor(button.backgroundColor)); // rectangle color
            if (!TextUtils.isEmpty(button.borderColor)) {
                // Border is 3 dp, drawn only when a border color is given.
                gd.setStroke(UiUtils.dpToPixels(3), Color.parseColor(button.borderColor));
            }
            inflatedLayout.setBackground(gd);

            ((TextView) inflatedLayout.findViewById(R.id.wolves_sso_button_text)).setText(button.label);
            ((TextView) inflatedLayout.findViewById(R.id.wolves_sso_button_text)).setTextColor(Color.parseColor(button.textColor));

            inflatedLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // validateData shows a field error and returns false on bad input, so no
                    // request starts then.
                    if (validateData()) {
                        showSpinner();

                       // The credentials are created and stored in creds in the same call; success
                       // finishes through endLoginSequence, failure shows a popup that clears the
                       // form when dismissed.
                       BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, new BelravelAccountManager.AccountRequestListener() {
                            @Override
                            public void onSuccess(AccountRequestType type, Object response) {
                                // The spinner is hidden first on both paths, before the result is
                                // handled.
                                postHideSpinner();

                                DLog.v("SSO", "Successful YC auth, now getting user profile");

                                endLoginSequence(Activity.RESULT_OK, SSOLandingActivity.SSOResultCode.THIRD_PARTY_LOGIN_SUCCESS, creds);
                            }

                            @Override
                            public void onFailure(AccountRequestType type, int httpReturnCode, SSOErrorResponse error) {
                                postHideSpinner();
                                handleAuthError(error);
                            }
                        }, creds = new AccountCredentials(AuthenticationType.SPORTSALLIANCE, email, pass));
                    }
                }
            });

            if (inflatedLayout != null) {
                this.landingLoginButtonFrame.addView(inflatedLayout);
            }

        } else if (button.type.equals(SSOConfigData.WorkflowType.SPORTSALLIANCE_REGISTER)) {
            isSportsAllianceWorkflow = true;
            // Same styling rules as the login button, but added to the register frame.
            View inflatedLayout = LayoutInflater.from(this).inflate(R.layout.wolves_sso_general_button_full , landingRegisterButtonFrame, false);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(UiUtils.pixelsFromDips(7, inflatedLayout.getContext())); // background with round corners
            gd.setColor(Color.parseColor(button.backgroundColor)); // rectangle color
            if (!TextUtils.isEmpty(button.borderColor)) {
                gd.setStroke(UiUtils.dpToPixels(3), Color.parseColor(button.borderColor));
            }
            inflatedLayout.setBackground(gd);

            ((TextView) inflatedLayout.findViewById(R.id.wolves_sso_button_text)).setText(button.label);
            ((TextView) inflatedLayout.findViewById(R.id.wolves_sso_button_text)).setTextColor(Color.parseColor(button.textColor));

            inflatedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The registration workflow config and the feature URL travel to the
                    // registration activity as extras.
                    SSOConfigData.Workflow registerWorkflow = BelravelAccountManager.getWorkflow(SSOConfigData.WorkflowType.SPORTSALLIANCE_REGISTER);
                    Intent skipSignIntent = new Intent(WolvesSSOLandingActivity.this, WolvesRegistrationActivity.class);
                    skipSignIntent.putExtra(WolvesRegistrationActivity.EXTRA_WORKFLOW_CONFIG, registerWorkflow);
                    skipSignIntent.putExtra(WolvesRegistrationActivity.EXTRA_FEATURE_URL, featureYCUrl);
                    // Passes the embedded flag through unchanged, so registration reports back in
                    // the same mode.
                    if (isEmbeddedMode) {
                        skipSignIntent.putExtra(WolvesRegistrationActivity.EXTRA_EMBEDDED_MODE, true);
                    } else {
                        skipSignIntent.putExtra(WolvesRegistrationActivity.EXTRA_EMBEDDED_MODE, false);
                    }

                    // Request code 10 routes the outcome to the first case of onActivityResult.
                    startActivityForResult(skipSignIntent, 10);
                }
            });
            if (inflatedLayout != null) {
                this.landingRegisterButtonFrame.addView(inflatedLayout);
            }

        } else if (button.type.equals(SSOConfigData.WorkflowType.FACEBOOK_SPORTSALLIANCE)) {
            // Two layouts exist: an image button when a logo URL is configured, otherwise a fixed
            // Facebook button styled only by its colors.
            isSportsAllianceFacebookWorkflow = true;
            View inflatedLayout = null;
            if (!TextUtils.isEmpty(button.logoUrl)) {
                inflatedLayout = LayoutInflater.from(this).inflate(R.layout.image_button, this.landingLoginSocialButtonFrame, false);
                LinearLayout buttonContainer = inflatedLayout.findViewById(R.id.button_container);
                ImageView   buttonImage = inflatedLayout.findViewById(R.id.button_image);
                TextView    buttonText = inflatedLayout.findViewById(R.id.button_text);
                // The container's background from the layout must be a GradientDrawable; border
                // and fill are changed on it in place.
                GradientDrawable background = (GradientDrawable)buttonContainer.getBackground();
                // An empty label hides the text view so only the logo shows.
                if (!TextUtils.isEmpty(button.label)) {
                    buttonText.setVisibility(View.VISIBLE);
                    buttonText.setText(button.label);
                } else {
                    buttonText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(button.textColor)) {
                    buttonText.setTextColor(Color.parseColor(button.textColor));
                }
                TextView socialButtonHeading = inflatedLayout.findViewById(R.id.button_heading);
                Picasso.get().load(button.logoUrl).into(buttonImage);


                if (!TextUtils.isEmpty(button.borderColor)) {
                    // This border width is a raw 5 pixels, not converted from dp like the other
                    // buttons.
                    int borderColor = Color.parseColor(button.borderColor);int borderWidth = 5;
                    Log.w("SSOLanding|ImageButton", "Button border color: " + button.borderColor);
                    background.setStroke(borderWidth, borderColor);
                }

                if (!TextUtils.isEmpty(button.backgroundColor)) {
                    int bgColor = Color.parseColor(button.backgroundColor);
                    Log.w("SSOLanding|ImageButton", "Button bg color: " + button.backgroundColor);
                    background.setColor(bgColor);
                }

                if (!TextUtils.isEmpty(button.textColor)) {
                    buttonText.setTextColor(Color.parseColor(button.textColor));
                }


            } else {
                // Here backgroundColor and textColor are parsed without an emptiness check, so
                // both must be set when no logo URL is given.
                inflatedLayout  = LayoutInflater.from(this).inflate(R.layout.wolves_sso_facebook_button , this.landingLoginSocialButtonFrame, false);
                inflatedLayout.setBackgroundColor(Color.parseColor(button.backgroundColor));
                ((TextView) inflatedLayout.findViewById(R.id.wolves_sso_button_text)).setTextColor(Color.parseColor(button.textColor));

            }

            inflatedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is registered before the login starts, so the result that
                    // callbackManager receives in onActivityResult reaches it.
                    SSOConfigData.AuthAccount authAccountConfig = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.SPORTSALLIANCE);
                    // Permissions from the account config are used when there are any.
                    authenticateWithThirdPartyCreds();
                    if (authAccountConfig.permissions.size() > 0) {
                        for (String permission : authAccountConfig.permissions) {
                            DLog.v("SSO|Facebook", "Facebook LoginButton Permission: " + permission);
                        }
                        // Starts the Facebook login activity; its result comes back through
                        // onActivityResult's default case.
                        LoginManager.getInstance().logInWithReadPermissions(WolvesSSOLandingActivity.this, authAccountConfig.permissions);

                    } else {
                        DLog.v("SSO|Facebook", "Facebook LoginButton logInWithReadPermissions: " );
                        // The callback fires when callbackManager receives the activity result.
                        LoginManager.getInstance().logInWithReadPermissions(WolvesSSOLandingActivity.this, Arrays.asList("public_profile", "email", "basic_info"));
                    }
                }
            });

            if (inflatedLayout != null) {
                this.landingLoginSocialButtonFrame.addView(inflatedLayout);
            }
        }

    }


    /**
     * Registers the handler for a Facebook login: on success it fetches name, email and id with a
     * Graph "me" request, then authenticates with the account manager; cancel and error are only
     * logged, so the screen stays as it was.
     */
    private void authenticateWithThirdPartyCreds() {
        DLog.v("SSO|Facebook", "Facebook authenticateWithThirdPartyCreds " );
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        DLog.v("SSO|Facebook", "Facebook authenticateWithThirdPartyCreds success");
                        // The spinner stays up through the Graph request and the authentication
                        // that follows; every path through the callback below that gets a response
                        // hides it.
                        showSpinner();
                        Profile profile = Profile.getCurrentProfile();
                        DLog.v("SSO|Facebook", "Login result success:  " + profile);
                        // The profile fields read here are used only for the log line; the
                        // credentials come from the Graph response instead.
                        if (profile != null) {
                            String id = profile.getId();
                            String firstName = profile.getFirstName();
                            String middleName = profile.getMiddleName();
                            String lastName = profile.getLastName();
                            String name = profile.getName();
                            String imageUri = profile.getProfilePictureUri(400, 400).toString();
                            DLog.v("SSO|Facebook", "Profile:  " + firstName + " " + lastName + " " + name);
                        }

                            // Uses the token the login just produced; the callback runs when the
                            // request finishes.
                            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    DLog.v("SSO|Facebook", "Graph request completed" + response);
                                    // A null response skips all handling.
                                    if (response != null){
                                        DLog.v("SSO|Facebook", "Graph request completed and now" + response);

                                        try {
                                            // getString and getLong throw JSONException when a
                                            // field is absent, for example when email was not
                                            // granted; a failed request gives no object at all.
                                            // Authentication is then skipped and a message shown.
                                            if (object == null) {
                                                throw new JSONException("No profile: " + response.getError());
                                            }
                                            // The email, names and id must all be present; any
                                            // missing one jumps to the catch, which shows a
                                            // generic error popup.
                                            fbEmail  = object.getString("email");
                                            DLog.v("SSO|Facebook", "Graph request response:  email: " + fbEmail);

                                            fbFirstName = object.getString("first_name");
                                            DLog.v("SSO|Facebook", "Graph request response:  first name: " + fbFirstName);

                                            fbLastName = object.getString("last_name");
                                            DLog.v("SSO|Facebook", "Graph request response:  last name: " + fbLastName);

                                            // The id is only logged, but a missing id still aborts
                                            // the login.
                                            Long fbId = object.getLong("id");
                                            DLog.v("SSO|Facebook", "Graph request completed:  id: " + fbId);
                                            // Credentials carry the provider name, the Facebook
                                            // token, a null field, then first name, last name and
                                            // email in that order.
                                            fbLoginCreds = new SportsAllianceSocialCredentials("facebook", AccessToken.getCurrentAccessToken().getToken(), null, fbFirstName, fbLastName, fbEmail);


                                            //Login here.
                                            BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, new BelravelAccountManager.AccountRequestListener() {
                                                @Override
                                                public void onSuccess(AccountRequestType type, Object response) {
                                                    postHideSpinner();
                                                    // Success either resolves the feature URL or returns
                                                    // the embedded result, then closes the screen.
                                                    onSuccessfulFacebookLogin();

                                                }

                                                @Override
                                                public void onFailure(AccountRequestType type, int httpReturnCode, SSOErrorResponse error) {
                                                    postHideSpinner();
                                                    // The popup is posted to the UI thread from the
                                                    // failure callback.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The message is cut from its first "]" onward when
                                                            // it has one; for "[E1] Bad password" the popup
                                                            // shows "] Bad password", and a message without "]"
                                                            // is shown whole.
                                                            String content = error.errorMessage.indexOf("]") != -1 ? error.errorMessage.substring(error.errorMessage.indexOf("]")) : error.errorMessage;
                                                            Popup.popup(WolvesSSOLandingActivity.this, error.errorTitle, content);
                                                        }
                                                    });
                                                }
                                            }, fbLoginCreds);

                                        } catch (JSONException e) {
                                            DLog.v("SSO|Facebook", "JSON exception" + object);
                                            postHideSpinner();
                                            // Any parsing failure ends with the generic
                                            // unknown-error title and message.
                                            Popup.popup(WolvesSSOLandingActivity.this, getString(R.string.sso_error_unknown_title), getString(R.string.sso_error_unknown_message));

                                        }

                                    }

                                }

                            });

                        DLog.v("SSO|Facebook", "Bundle request" );
                        Bundle bundle = new Bundle();
                        // Requests only these profile fields; getString above relies on them being
                        // returned.
                        bundle.putString("fields", "id, name, first_name, last_name, email");
                        request.setParameters(bundle);
                        // Sends the request in the background; the callback above handles the
                        // result.
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                        DLog.v("SSO|Facebook", "Graph request cancel" );
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        DLog.v("SSO|Facebook", "Graph request error");
                    }
                });
    }

    /**
     * Unlike endLoginSequence, a feature URL takes priority here: with both a URL and embedded
     * mode the URL is resolved and no result code is set.
     */
    private void onSuccessfulFacebookLogin() {
        if (this.featureYCUrl != null) {
            // REPLACE_TOP launches the resolved destination in place of the current top screen.
            YCUrlResolver.get().resolveUrl(this.featureYCUrl, this, URLResolver.LaunchType.REPLACE_TOP);
        } else if (this.isEmbeddedMode) {
            this.setResult(SSOWrapperFragment.EMBEDDED_LOGIN_SUCCESS);
        }
        this.finish();
    }

    @Override
    protected boolean shouldHideTitlebar() {
        // Embedded screens hide the title bar.
        return this.isEmbeddedMode;
    }

    @Override
    protected boolean hideorshowBottomNav() {
        // Returns true only when the screen is not embedded.
        return !this.isEmbeddedMode;
    }

    /**
     * Hides the keyboard for whichever view currently has focus; with no focused view there is no
     * window token to use, so nothing happens.
     */
    private void hideSoftKeyboard(Activity activity) {
        if(activity.getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Losing focus validates the field just left; gaining focus hides that field's error label
        // while the user types.
        if(!hasFocus) {
            validateEditText(view);

        } else {


            removeErrorMessage(view);
        }
    }

    /**
     * Only the two input ids are handled; any other view is ignored.
     */
    private void removeErrorMessage(View view) {
        int id = view.getId();
        if (id == R.id.wolves_login_email) {
            loginValidateEmail.setVisibility(View.GONE);
        } else if (id == R.id.wolves_login_password) {
            loginValidatePassword.setVisibility(View.GONE);
        }
    }

    /**
     * Reads both fields but validates only the one that lost focus, marking it with a red or white
     * border and showing or hiding its label.
     */
    private void validateEditText(View view) {
        email = loginEmailAddress.getText().toString();
        pass = loginPassword.getText().toString();

        int id = view.getId();
        if (id == R.id.wolves_login_email) {
            if(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                updateBackground(loginEmailAddress, Color.RED);
                loginValidateEmail.setVisibility(View.VISIBLE);
            } else {
                updateBackground(loginEmailAddress, Color.WHITE);
                loginValidateEmail.setVisibility(View.GONE);
            }
        } else if (id == R.id.wolves_login_password) {
            // The password needs 6 to 20 characters with at least one digit, one lowercase and one
            // uppercase letter; "Abc123" passes, "abc123" fails for lack of an uppercase letter.
            if (TextUtils.isEmpty(pass) || !(pass.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,20}"))) {
                updateBackground(loginPassword, Color.RED);
                updateBackground(loginPassword, Color.RED);
                loginValidatePassword.setVisibility(View.VISIBLE);
            } else {
                updateBackground(loginPassword, Color.WHITE);
                loginValidatePassword.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes only the border, 3 pixels wide, keeping the fill; the cast requires a
     * GradientDrawable background.
     */
    private void updateBackground(View view, int color) {
        int width = 3;
        GradientDrawable gd = (GradientDrawable) view.getBackground();
        gd.setStroke(width, color);
    }

    /**
     * Runs on the login click; it fills email and pass for the request, and on failure sets an
     * error on the first bad field and stops.
     */
    private boolean validateData() {
        email = loginEmailAddress.getText().toString();
        pass = loginPassword.getText().toString();

        if(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            loginEmailAddress.setError(getString(R.string.sso_validateEmail));
                 return false;
        }

        // Unlike the focus check, the password only has to be non-empty here, so the 6-to-20 rule
        // does not block a login.
        if (TextUtils.isEmpty(pass)) {
            loginPassword.setError(getString(R.string.sso_validatePassword));
                return false;
        }

        return true;
    }

    /**
     * Shows the server's title and message with one OK button; tapping it empties the form for a
     * fresh attempt.
     */
    public void handleAuthError(SSOErrorResponse error) {
        Popup.actionPopup(this, this.mainHandler, error.errorTitle, error.errorMessage, new Runnable() {
            @Override
            public void run() {
                clearForm();
            }
        }, "OK");

    }

    /**
     * The resultCode, ssoResultCode and creds arguments are not read; the outcome depends only on
     * isEmbeddedMode and featureYCUrl.
     */
    private void endLoginSequence(final int resultCode, final SSOLandingActivity.SSOResultCode ssoResultCode, AccountCredentials creds) {

        // The result and finish are posted on mainHandler rather than run directly inside the
        // account listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DLog.v("SSO", "FINISHING");
                // Embedded mode takes priority: with both a URL and embedded mode, only the result
                // code is set and the URL is not resolved.
                if (isEmbeddedMode) {
                    setResult(SSOWrapperFragment.EMBEDDED_LOGIN_SUCCESS);
                } else if (featureYCUrl != null) {
                    YCUrlResolver.get().resolveUrl(featureYCUrl, WolvesSSOLandingActivity.this, URLResolver.LaunchType.REPLACE_TOP);
                }
                finish();
            }
        });
    }

    /**
     * Resets both inputs to empty, unfocused, white-bordered fields with hidden labels; it needs
     * populateViews to have run, since it uses the views directly.
     */
    public void clearForm() {
        this.loginEmailAddress.setText("");
        this.loginPassword.setText("");
        // Clearing focus triggers onFocusChange, which may validate the just-emptied field; the
        // white borders and hidden labels set after it undo that.
        this.loginEmailAddress.clearFocus();
        this.loginPassword.clearFocus();
        updateBackground(loginEmailAddress, Color.WHITE);
        updateBackground(loginPassword, Color.WHITE);
        this.loginValidateEmail.setVisibility(View.GONE);
        loginValidatePassword.setVisibility(View.GONE);
    }


    @Override
    public String getAnalyticsMajorString() {
        // Constant screen name reported to analytics.
        return "SSO_LANDING";
    }
}
