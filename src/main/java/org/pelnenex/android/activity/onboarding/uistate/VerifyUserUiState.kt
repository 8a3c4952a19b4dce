package org.pelnenex.android.activity.onboarding.uistate

import org.pelnenex.android.activity.common.UIState

/**
 * [VerifyUserUiState] class to model verify user uistates
 * */
sealed class VerifyUserUiState : UIState {
    /**
     * Only two outcomes exist, so a when needs no else branch.
     */
    object UserVerified : VerifyUserUiState()
    object UserUnverified : VerifyUserUiState()
}
