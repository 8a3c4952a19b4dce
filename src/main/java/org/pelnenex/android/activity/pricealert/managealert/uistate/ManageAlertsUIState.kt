/*
 * Results of loading the alert list: the mapped alerts with a count for one symbol, or an empty
 * state.
 */
package org.pelnenex.android.activity.pricealert.managealert.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.pricealert.model.PriceAlert

sealed class ManageAlertsUIState : UIState {
    data class ManageAlertsSuccess(
        val alerts: List<PriceAlert>,
        val symbolAlertCount: Int
    ) : ManageAlertsUIState()
    object EmptyAlertsState : ManageAlertsUIState()
}
