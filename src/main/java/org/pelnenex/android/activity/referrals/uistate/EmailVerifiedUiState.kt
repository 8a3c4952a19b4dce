/*
 * Two states telling whether the current user's email is verified.
 */
package org.pelnenex.android.activity.referrals.uistate

import org.pelnenex.android.activity.common.UIState

sealed class EmailVerifiedUiState: UIState {
    object EmailUnVerified : EmailVerifiedUiState()
    object EmailVerified : EmailVerifiedUiState()
}
