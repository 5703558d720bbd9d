/*
 * Runs an embedded login or sign-up step and then shows onboarding personalization slides one at a
 * time in a child container. onCreate reads the arguments set by one of the two factories.
 * Authenticated users go straight to the slides. Others get a login landing activity or a
 * registration activity, started for a result. onActivityResult turns each result code into
 * showing slides, moving on, or going back through the host's listener. goThroughPersonalizations
 * uses currentSlide as a cursor: each call either shows the next slide or asks the host to move to
 * its next page.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.WolvesSSOLandingActivity;
import com.belravel.nba.mobile.accounts.data.Personalization;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.personalization.SSOPersonalizationFragment;

public class SSOWrapperFragment extends Fragment implements EmbeddableFragmentListener {

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach; every call site checks for null, so without a host listener the page changes do
     * nothing.
     */
    private EmbeddableFragmentListener embeddableFragmentListener;

    private static final String ARG_FEATURE_ID = "sso wrapper fragment arg one";
    private static final String ARG_FLOW_TYPE = "sso wrapper fragment arg two";
    private static final String ARG_VIEW_ID = "sso wrapper fragment arg three";
    private static final String ARG_4 = "sso wrapper fragment arg four";
    /**
     * These result codes are compared in onActivityResult; EMBEDDED_LOGIN_SUCCESS counts for both
     * the login and the sign-up request, while RESULT_CODE_SKIP is checked only for login.
     */
    public static final int EMBEDDED_LOGIN_SUCCESS = 333;
    public static final int EMBEDDED_LOGIN_FAILURE = 334;
    public static final int RESULT_CODE_SKIP = 9586;

    private String featureId;
    private String flowType;
    private String viewID;

    /**
     * Filled in onCreate with the personalization whose id is "Onboarding"; it stays null when
     * none matches, and then goThroughPersonalizations shows no slides.
     */
    private Personalization onboardingPersonalization;
    /**
     * Null until goThroughPersonalizations first runs, and after that the slide now on screen.
     */
    private Slide currentSlide;

    private boolean isSignUpFlow;

    /**
     * Set in onAttach, which runs before onCreate, so it is ready as the Intent context when
     * onCreate starts activities.
     */
    private Activity activity;
    /**
     * Separate request codes let onActivityResult tell a login result from a sign-up result.
     */
    private final static int REQUEST_CODE_LOG_IN = 65477;
    private final static int REQUEST_CODE_SIGN_UP = 65457;

    public SSOWrapperFragment() {
        // Required empty public constructor
    }


    /**
     * Stores only the feature id key, which makes onCreate take the login path.
     */
    public static SSOWrapperFragment newInstance(String featureId) {
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        SSOWrapperFragment fragment = new SSOWrapperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * flowType must name a WorkflowType constant.
     */
    public static SSOWrapperFragment newInstance(String flowType, String viewId, String arg3) {
        // Both the flow type and view id keys are stored, so onCreate takes its flow type branch
        // and reads both values.
        Bundle args = new Bundle();
        args.putString(ARG_FLOW_TYPE, flowType);
        args.putString(ARG_VIEW_ID, viewId);
        args.putString(ARG_4, arg3);

        SSOWrapperFragment fragment = new SSOWrapperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof EmbeddableFragmentListener) {
            embeddableFragmentListener = (EmbeddableFragmentListener) context;
        }

        if ( context instanceof Activity){
            activity=(Activity) context;
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Arguments pick the flow: ARG_FEATURE_ID means log in, and ARG_FLOW_TYPE or ARG_VIEW_ID
            // means sign up. ARG_FEATURE_ID is checked first, so it wins if several keys are present.
            if (getArguments().containsKey(ARG_FEATURE_ID)) {
                // With the null default, a key stored with a null value leaves featureId null, and
                // that null is passed on to initLandingPage.
                featureId = getArguments().getString(ARG_FEATURE_ID, null);
                isSignUpFlow = false;
            } else if (getArguments().containsKey(ARG_FLOW_TYPE)) {
                isSignUpFlow = true;
                flowType = getArguments().getString(ARG_FLOW_TYPE);
                viewID = getArguments().getString(ARG_VIEW_ID);
            } else if (getArguments().containsKey(ARG_VIEW_ID)) {
                isSignUpFlow = true;
                viewID = getArguments().getString(ARG_VIEW_ID);
            }
        }

        // The loop has no break, so if several personalizations have the id "Onboarding" the last
        // one wins.
        for(Personalization tempPersonalization: BelravelAccountManager.getPersonalizations()) {
            if(tempPersonalization.getId().equals("Onboarding")) {
                onboardingPersonalization = tempPersonalization;
            }
        }

        // Authentication is checked before the flow type, so a signed-in user sees the slides
        // whichever factory built the fragment; with no arguments, isSignUpFlow stays false and
        // the login path runs with a null feature id.
        if(BelravelAccountManager.isUserAuthenticated()) {
            goThroughPersonalizations();
        } else if (!isSignUpFlow) {
            startActivityForResult(BelravelAccountManager.initLandingPage(activity,featureId,null, true),REQUEST_CODE_LOG_IN);
        } else {

            Intent intent;

            // valueOf needs the exact constant name; the workflow is looked up before viewID is
            // checked.
            SSOConfigData.WorkflowType workflowType = SSOConfigData.WorkflowType.valueOf(flowType);
            SSOConfigData.Workflow workflow = BelravelAccountManager.getWorkflow(workflowType);

            // With a null or empty viewID, no activity is started and the fragment shows only its
            // empty layout.
            if (!TextUtils.isEmpty(viewID)) {
                // The match ignores case, so "signupflow1" also opens WolvesRegistrationActivity;
                // any other non-empty id opens YCRegisterAccountActivity.
                if ("SignupFlow1".equalsIgnoreCase(viewID)){
                    intent = new Intent(activity, WolvesRegistrationActivity.class);
                    intent.putExtra(WolvesRegistrationActivity.EXTRA_WORKFLOW_CONFIG, workflow);
                    intent.putExtra(WolvesRegistrationActivity.EXTRA_EMBEDDED_MODE, true);
                    intent.putExtra("sso register custom ui", true);
                    startActivityForResult(intent, REQUEST_CODE_SIGN_UP);

                }else{
                    intent = new Intent(activity, YCRegisterAccountActivity.class);

                    // For the UNKNOWN type the workflow extra is left off, and the activity gets
                    // only the embedded flags.
                    if (workflowType!= SSOConfigData.WorkflowType.UNKNOWN) {
                        intent.putExtra(YCRegisterAccountActivity.EXTRA_WORKFLOW, workflow);
                    }

                    intent.putExtra(YCRegisterAccountActivity.EXTRA_EMBEDDED, true);
                    intent.putExtra("sso register custom ui", true);
                    startActivityForResult(intent, REQUEST_CODE_SIGN_UP);

                }

            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_sso_wrapper, container, false);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps a detached fragment from calling back into a host it no
        // longer belongs to.
        embeddableFragmentListener = null;

    }

    public void goThroughPersonalizations() {
        // On the first call there is no cursor yet, so the slides start from the first one.
        if (currentSlide == null) {
            /*
             * first slide being shown in this fragment
             *
             */

            if(onboardingPersonalization == null) {
                /*
                 * if the onboarding personalization was not found, there is no slide to show
                 *
                 */
                currentSlide = null;
            } else {
                currentSlide = onboardingPersonalization.getFirstSlide();
            }
        } else {
            // The next slide is looked up in onboardingPersonalization. A missing name or a name
            // that does not resolve ends the slides.
            if (!(currentSlide.getNextSlide() != null && onboardingPersonalization.getSlideByName(currentSlide.getNextSlide()) != null)) {
                /*
                 * if there are no more slides to be shown, move on to the next page
                 *
                 */
                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedSendToNextPage();
                }
                return;
            }
            // Moves the cursor by looking up the same name again; the check above ensured that
            // this lookup returns a slide.
            currentSlide = onboardingPersonalization.getSlideByName(currentSlide.getNextSlide());
        }

        /*
         * if the current slide is null, move on to the next page
         *
         */
        if(currentSlide == null) {
            if(embeddableFragmentListener != null) {
                embeddableFragmentListener.embeddedSendToNextPage();
            }
            return;
        }

        // Adding to the back stack lets embeddedReturnToPreviousPage pop back to the slide shown
        // before, and replace keeps only one slide fragment in the container.
        getChildFragmentManager().beginTransaction().addToBackStack(null).
                replace(R.id.sso_wrapper_container, SSOPersonalizationFragment.newInstance(currentSlide)).commit();

    }

    /**
     * Result codes not handled here are ignored, and the flow stays where it is. Sign-up handles
     * cancel, success and skip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login results: cancel or failure goes back, success starts the slides, and skip moves
        // past this page without slides.
        if(requestCode == REQUEST_CODE_LOG_IN) {
            if(resultCode == Activity.RESULT_CANCELED) {
                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedReturnToPreviousPage();
                }
            } else if(resultCode == EMBEDDED_LOGIN_SUCCESS) {
                /*
                 * login successful so go through the personalizations
                 *
                 */

                goThroughPersonalizations();
            } else if(resultCode == RESULT_CODE_SKIP) {

                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedSendToNextPage();
                }
            } else if(resultCode == EMBEDDED_LOGIN_FAILURE) {
                /*
                 * login was not successful so don't continue but return to previous page
                 *
                 */

                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedReturnToPreviousPage();
                }
            }
        } else if(requestCode == REQUEST_CODE_SIGN_UP) {
            // Sign-up results use the landing activity's skip code; any other code,
            // EMBEDDED_LOGIN_FAILURE among them, changes nothing.
            if(resultCode == Activity.RESULT_CANCELED) {
                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedReturnToPreviousPage();
                }
            } else if(resultCode == EMBEDDED_LOGIN_SUCCESS) {
                /*
                 * sign up successful so go through the personalizations
                 *
                 */

                goThroughPersonalizations();
            } else if(resultCode == WolvesSSOLandingActivity.RESULT_CODE_SKIP_SIGN_UP) {
                if(embeddableFragmentListener != null) {
                    embeddableFragmentListener.embeddedSendToNextPage();
                }
            }
        }
    }

    @Override
    public void embeddedSendToNextPage() {
        // Each call moves forward exactly one slide, or hands off to the host after the last one.
        goThroughPersonalizations();
    }

    @Override
    public void embeddedReturnToPreviousPage() {
        // Pops only the most recent child transaction, which is the last slide shown.
        getChildFragmentManager().popBackStack();
    }

}
