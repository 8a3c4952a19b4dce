package org.pelnenex.android.activity.account.uistate

import org.pelnenex.android.activity.common.UIState

/**
 * Outcome of checking a purchase against account/verify while the plan is not yet active.
 */
sealed class SubscriptionProcessingUiState : UIState {
    data class SubscriptionProcessing(val planId: String) : SubscriptionProcessingUiState()
    data class VerifyPremiumUserFailed(val sku: String) : SubscriptionProcessingUiState()
}
