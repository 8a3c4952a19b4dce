package org.pelnenex.android.activity.ui.fragment.onboarding.analytics

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class OnBoardingAnalyticsImpl(private val analyticsManager: AnalyticsManager) : OnBoardingAnalytics {
    override suspend fun trackEvent(location: String, event: OnBoardingAnalyticsConstants) {
        // The context is always ONBOARDING_CONTEXT, whatever event is passed. Only location varies
        // by caller.
        val params = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to OnBoardingAnalyticsConstants.ONBOARDING_CONTEXT.value,
            CommonAnalyticsConstants.LOCATION.value to location,
        )
        val analyticsEvent = AnalyticsEvent(
            eventName = event.value,
            parameters = params,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

}
