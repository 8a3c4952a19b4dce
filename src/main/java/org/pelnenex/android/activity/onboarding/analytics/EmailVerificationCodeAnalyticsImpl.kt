package org.pelnenex.android.activity.onboarding.analytics

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class EmailVerificationCodeAnalyticsImpl(
    private val analyticsManager: AnalyticsManager
) : EmailVerificationCodeAnalytics {

    /**
     * Shared by every event: context is onboarding and location is this screen. A new map is built
     * on each call, so events never share one instance.
     */
    private fun buildEventParams(): Map<String, String?> = mapOf(
        CommonAnalyticsConstants.CONTEXT.value to CommonAnalyticsConstants.ONBOARDING.value,
        CommonAnalyticsConstants.LOCATION.value to EmailVerificationCodeAnalyticsConstants.EMAIL_VERIFICATION_SCREEN.value
    )

    /**
     * Uses the "Other" category, as does the another-device click. The remaining events use
     * "Navigation".
     */
    override suspend fun trackCodeFieldClicked() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = EmailVerificationCodeAnalyticsConstants.CLICKED_ON_CODE_FIELD.value,
                parameters = buildEventParams(),
                eventType = "Other"
            )
        )
    }

    override suspend fun trackVerifyLaterClicked() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = EmailVerificationCodeAnalyticsConstants.CLICKED_ON_VERIFY_LATER.value,
                parameters = buildEventParams(),
                eventType = "Navigation"
            )
        )
    }

    override suspend fun trackSendAgainClicked() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = EmailVerificationCodeAnalyticsConstants.CLICKED_ON_SEND_AGAIN.value,
                parameters = buildEventParams(),
                eventType = "Navigation"
            )
        )
    }

    /**
     * A screen view, yet it is filed under the Navigation category like the button clicks.
     */
    override suspend fun trackScreenViewed() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = EmailVerificationCodeAnalyticsConstants.VIEWED_EMAIL_VERIFICATION_SCREEN.value,
                parameters = buildEventParams(),
                eventType = "Navigation"
            )
        )
    }

    override suspend fun trackVerifiedOnAnotherDeviceClicked() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = EmailVerificationCodeAnalyticsConstants.CLICKED_ON_VERIFIED_ON_ANOTHER_DEVICE.value,
                parameters = buildEventParams(),
                eventType = "Other"
            )
        )
    }
}
