/*
 * Defines the purchase UI states. The only one is a shared-success marker object.
 */
package org.pelnenex.android.activity.subscriptions.uistate

import org.pelnenex.android.activity.common.UIState

sealed interface PurchaseSubscriptionUiState : UIState {
    object PurchaseSubscriptionSharedSuccess : PurchaseSubscriptionUiState

}
