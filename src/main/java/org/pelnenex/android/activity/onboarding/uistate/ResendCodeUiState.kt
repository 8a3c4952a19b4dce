package org.pelnenex.android.activity.onboarding.uistate

import org.pelnenex.android.activity.common.UIState

/**
 * [ResendCodeUiState] class to model view states after resend code is clicked
 * */
sealed class ResendCodeUiState : UIState {
    /**
     * The three outcomes resendCode can produce: sent, already verified, or failed.
     */
    object ResendCodeSuccess : UIState
    object AlreadyVerified : UIState
    object ResendCodeFailed : UIState
}
