/*
 * Maps an onboarding page action to the fragment that shows it, chosen by the action's type.
 */
package com.belravel.nba.mobile.onboarding;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.onboarding.interfaces.OnboardingPageActionFactory;
import com.belravel.common.android.onboarding.modern.PageAction;
import com.belravel.nba.mobile.accounts.register.SSOWrapperFragment;

/**
 * The embedded onboarding steps: the push opt-in page and the sign-in or sign-up step.
 */
public class DefaultOnboardingPageActionFactory implements OnboardingPageActionFactory {

    @Override
    public Fragment createFragment(PageAction action) {
        // Calls equals on the constant, so an action with a null type matches no branch.
        if (PageAction.TYPE_PUSH_OPT_IN.equals(action.type)) {
            return PushNotificationsFragment.newInstance();
        } else if (PageAction.TYPE_SSO_LOGIN.equals(action.type)) {
            return SSOWrapperFragment.newInstance(action.value);
        } else if (PageAction.TYPE_SSO_SIGNUP.equals(action.type)) {
            // Sign-up passes the action's extra as well as its value; sign-in passes only the
            // value.
            return SSOWrapperFragment.newInstance(action.value, action.extra, null);
        }
        // ModernOnboardingActivity.runActions takes null as no screen and goes on to the next
        // action.
        return null;
    }
}
