/*
 * Sends a verification email through the repository inside the network state handler and turns the
 * response into an EmailVerificationUiState that carries the caller's resend flag.
 */
package org.pelnenex.android.activity.account.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.account.uistate.EmailVerificationUiState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class EmailVerificationUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val accountsRepository: AccountsRepositoryV2
) : EmailVerificationUseCase {
    override suspend fun sendVerificationEmail(resend: Boolean): UIState {
        // The lambda lets doGetData build a failed state from a Throwable while keeping the resend
        // flag.
        return networkStateHandler.doGetData({ throwable -> toFailedState(resend, throwable) }) {
            val verificationStatus = accountsRepository.sendVerificationEmail()
            // Success needs a non-null status whose sent is true. A null status or sent false
            // gives EmailVerificationFailed, so resend true with sent false yields
            // EmailVerificationFailed(true).
            verificationStatus?.takeIf { status -> status.sent }
                ?.run {
                    EmailVerificationUiState.EmailVerificationSuccess(resend)
                } ?: EmailVerificationUiState.EmailVerificationFailed(resend)
        }
    }

    private fun toFailedState(resend: Boolean, throwable: Throwable) = EmailVerificationUiState.EmailVerificationFailed(resend)
}
