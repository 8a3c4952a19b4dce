package org.pelnenex.android.activity.onboarding.analytics

/**
 * Onboarding email-verification events. Every method suspends, so callers must invoke them from a
 * coroutine.
 */
interface EmailVerificationCodeAnalytics {

    // Code Entry Tracking
    suspend fun trackCodeFieldClicked()

    // Verify Later CTA
    suspend fun trackVerifyLaterClicked()

    // Send Again CTA
    suspend fun trackSendAgainClicked()

    // Screen Viewed
    suspend fun trackScreenViewed()

    // Verify on Another Device CTA
    suspend fun trackVerifiedOnAnotherDeviceClicked()
}
