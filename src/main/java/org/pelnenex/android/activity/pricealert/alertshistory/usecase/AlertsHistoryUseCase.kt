package org.pelnenex.android.activity.pricealert.alertshistory.usecase

import org.pelnenex.android.activity.common.UIState

/**
 * AlertsHistoryUseCase is an interface contract between AlertsHistoryViewModel & AlertsHistoryRepository,
 * responsible to fetch alerts and map into UIState representation.
 * */
interface AlertsHistoryUseCase {

    /**
     * Retrieves alert history and map accordingly to represent UI states of the screen
     * */
    suspend fun getAlertsHistoryData(): UIState

}
