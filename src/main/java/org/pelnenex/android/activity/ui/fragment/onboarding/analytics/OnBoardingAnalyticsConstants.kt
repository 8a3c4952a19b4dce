/*
 * Maps onboarding analytics keys to the text sent as event names or property values.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding.analytics

enum class OnBoardingAnalyticsConstants(val value: String) {
    ONBOARDING_EMPTY_BUTTON_CLICKED(value = "Clicked on Empty Follow Button"),
    ONBOARDING_CONTEXT(value = "Who to Follow Screen"),
    ONBOARDING_LOCATION(value = "who to follow page"),
}
