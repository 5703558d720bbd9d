package com.belravel.nba.mobile.onboarding.modern.listener

import com.belravel.common.android.onboarding.modern.PageAction

/**
 * Implemented by the activity that hosts onboarding pages.
 */
interface OnboardingPageInteractionListener {
    fun onLaunchActions(nextPageId: String?, actions: List<PageAction>?)
    fun onSkipClick(nextPageId: String?)
    fun onButtonClick(targetPageId: String?, actions: List<PageAction>?)
}
