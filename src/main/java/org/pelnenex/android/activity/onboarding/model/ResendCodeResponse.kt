package org.pelnenex.android.activity.onboarding.model

/**
 * Reply of account/request_code: "sent", or "verified" when the email is already confirmed.
 */
data class ResendCodeResponse(val status: String?)
