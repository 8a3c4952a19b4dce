/*
 * Sealed UIState results for loading subscription plans. They are a plan list on success, a
 * failure with no detail, or a fresh plan list after a tab change.
 */
package org.pelnenex.android.activity.subscriptions.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.subscriptions.model.SubscriptionPlanData

sealed class SubscriptionPlanUiState : UIState {
    data class SubscriptionPlanSuccess(
        val subscriptionPlans: List<SubscriptionPlanData>
    ) : SubscriptionPlanUiState()

    object SubscriptionPlanFailed : SubscriptionPlanUiState()

    data class SubscriptionPlanOnTabChanged(
        val subscriptionPlans: List<SubscriptionPlanData>
    ) : SubscriptionPlanUiState()
}
