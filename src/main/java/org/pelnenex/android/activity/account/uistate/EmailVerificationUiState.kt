/*
 * Outcomes of a verification-email request; both variants carry the resend flag of the request
 * that produced them.
 */
package org.pelnenex.android.activity.account.uistate

import org.pelnenex.android.activity.common.UIState

sealed class EmailVerificationUiState : UIState {
    data class EmailVerificationSuccess(val resend: Boolean): EmailVerificationUiState()
    data class EmailVerificationFailed(val resend: Boolean): EmailVerificationUiState()
}
