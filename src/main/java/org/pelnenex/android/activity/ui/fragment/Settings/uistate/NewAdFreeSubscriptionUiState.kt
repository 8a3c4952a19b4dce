/*
 * Sealed pair of UI states for showing or hiding subscription management, so a when over it can be
 * exhaustive.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.uistate

import org.pelnenex.android.activity.common.UIState

sealed class NewAdFreeSubscriptionUiState : UIState {

    object ShowSubscriptionManagementScreen : NewAdFreeSubscriptionUiState()
    object HideSubscriptionManagementScreen : NewAdFreeSubscriptionUiState()

}
