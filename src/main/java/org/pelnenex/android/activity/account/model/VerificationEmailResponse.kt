package org.pelnenex.android.activity.account.model

/**
 * Reply of account/verify_resend: whether the verification email went out.
 */
data class VerificationEmailResponse(val sent: Boolean)
