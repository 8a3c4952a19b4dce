/*
 * Verifies an emailed code and resends it, running each server call through the network state
 * handler with a failure state as the fallback and mapping results to UI state objects. resendCode
 * never checks the limit itself, so any cap depends on callers reading isResendLimitExceeded
 * first.
 */
package org.pelnenex.android.activity.onboarding.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.onboarding.model.EmailCodeVerificationRequest
import org.pelnenex.android.activity.onboarding.uistate.EmailVerificationCodeUiState
import org.pelnenex.android.activity.onboarding.uistate.ResendCodeUiState

/**
 * [EmailVerificationCodeUseCaseImpl] class to implement [EmailVerificationCodeUseCase]
 * */
class EmailVerificationCodeUseCaseImpl @Inject constructor(
        private val networkStateHandler: NetworkStateHandler,
        private val accountsRepositoryV2: AccountsRepositoryV2
    ) : EmailVerificationCodeUseCase {

    /**
     * This plain var has no synchronization, and nothing in this class resets it, so the count
     * lasts only as long as this instance.
     */
    private var resendCount = 0
    private val maxResendCount = 2

    /**
     *  Method to handle code server verification
     * */
    override suspend fun verifyCode(code: String) : Any? {
        // failures are mapped by the network handler, falling back to the failed state
        return networkStateHandler.doGetData({ EmailVerificationCodeUiState.EmailVerificationCodeFailed }) {
            // The repository result is discarded; the success state is reached only if this call
            // returns without throwing.
            accountsRepositoryV2.verifyEmailVerificationCode(EmailCodeVerificationRequest(code))
            EmailVerificationCodeUiState.EmailVerificationCodeSuccessful
        }
    }

    override fun isResendLimitExceeded(): Boolean {
        // The comparison is strict: after two resends 2 > 2 is false, and after the third 3 > 2 is
        // true.
        return resendCount > maxResendCount
    }

    /**
     *  Method to call for code resend operation
     * */
    override suspend fun resendCode() : Any? {
        // The counter is bumped before the request, so failed attempts also count toward the
        // limit.
        resendCount++
        return networkStateHandler.doGetData({ ResendCodeUiState.ResendCodeFailed }) {
            var responseStatus: String? = null
            val resendCodeResponse =
                accountsRepositoryV2.resendCode()
            // A null response or null status leaves responseStatus null, which falls to the else
            // branch and gives ResendCodeFailed.
            resendCodeResponse?.status?.let {
                responseStatus = it
            }
            // Matching is exact and case-sensitive, so any other status, such as "Sent", also
            // gives ResendCodeFailed.
            when (responseStatus) {
                VERIFIED_STATUS -> {
                    ResendCodeUiState.AlreadyVerified
                }

                SENT_STATUS -> {
                    ResendCodeUiState.ResendCodeSuccess
                }

                else -> {
                    ResendCodeUiState.ResendCodeFailed
                }
            }
        }
    }

    companion object {
        private const val VERIFIED_STATUS = "verified"
        private const val SENT_STATUS = "sent"
    }
}
