package org.pelnenex.android.activity.onboarding.usecase

/**
 * [EmailVerificationCodeUseCase] interface to send code to server,
 * and handle the result
 * */
interface EmailVerificationCodeUseCase {
    /**
     * Both suspend calls return one of the UI state objects, typed as Any?.
     */
    suspend fun verifyCode(code: String) : Any?
    fun isResendLimitExceeded(): Boolean
    suspend fun resendCode() : Any?
}
