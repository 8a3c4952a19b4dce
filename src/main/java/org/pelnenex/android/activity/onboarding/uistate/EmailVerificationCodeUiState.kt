package org.pelnenex.android.activity.onboarding.uistate

import org.pelnenex.android.activity.common.UIState

/**
 * [EmailVerificationCodeUiState] class to model post verification code processing
 * to derive view states
 * */
sealed class EmailVerificationCodeUiState : UIState {
    /**
     * Sealed with two singletons, so a when over them needs no else branch.
     */
    object EmailVerificationCodeSuccessful : EmailVerificationCodeUiState()
    object EmailVerificationCodeFailed : EmailVerificationCodeUiState()
}
