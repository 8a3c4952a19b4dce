/*
 * Supplies the string values for email verification analytics, each read through its value
 * property.
 */
package org.pelnenex.android.activity.onboarding.analytics

enum class EmailVerificationCodeAnalyticsConstants(val value: String) {
    VIEWED_EMAIL_VERIFICATION_SCREEN("viewed_email_verification_screen"),
    CLICKED_ON_VERIFY_LATER("clicked_on_verify_later"),
    CLICKED_ON_SEND_AGAIN("clicked_on_send_again"),
    CLICKED_ON_VERIFIED_ON_ANOTHER_DEVICE("clicked_on_verified_on_another_device"),
    CLICKED_ON_CODE_FIELD("clicked_on_code_field"),
    /**
     * Used as the location property value on every event, not as an event name.
     */
    EMAIL_VERIFICATION_SCREEN("email_verification_screen")
}
