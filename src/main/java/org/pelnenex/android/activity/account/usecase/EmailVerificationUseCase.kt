/*
 * Contract for requesting a verification email and reporting the outcome as a UIState.
 */
package org.pelnenex.android.activity.account.usecase

import org.pelnenex.android.activity.common.UIState

interface EmailVerificationUseCase {
    suspend fun sendVerificationEmail(resend: Boolean): UIState
}
