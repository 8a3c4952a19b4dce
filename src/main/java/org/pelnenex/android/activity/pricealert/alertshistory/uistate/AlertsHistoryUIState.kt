package org.pelnenex.android.activity.pricealert.alertshistory.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryPriceAlert

/**
 * AlertsHistoryUIState represents the Alerts History Screen UI State
 * */
sealed class AlertsHistoryUIState : UIState {

    /* Represent Alerts History Screen Success State and holds UI component props and data*/
    data class AlertsHistorySuccess @OptIn(ExperimentalStdlibApi::class) constructor(
        val alerts: List<HistoryPriceAlert>
    ) : AlertsHistoryUIState()

    /* Represent Alert History Screen Empty State, alerts list is empty */
    class EmptyAlertsState private constructor() : AlertsHistoryUIState() {
        /**
         * The private constructor makes EMPTY the only instance, so every empty state is this one
         * object.
         */
        companion object {
            val EMPTY = EmptyAlertsState()
        }
    }

}
