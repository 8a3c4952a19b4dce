package org.pelnenex.android.activity.onboarding.model

import androidx.annotation.Keep

/**
 * data class to hold verification code
 */
@Keep
data class EmailCodeVerificationRequest(val code: String)
