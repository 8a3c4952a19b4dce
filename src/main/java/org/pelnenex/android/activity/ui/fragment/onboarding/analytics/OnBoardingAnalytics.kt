/*
 * Records an onboarding analytics event tagged with the given screen location.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding.analytics

interface OnBoardingAnalytics {
    suspend fun trackEvent(location: String, event: OnBoardingAnalyticsConstants)
}
