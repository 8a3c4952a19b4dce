package org.pelnenex.android.activity.pricealert.alertshistory.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.pricealert.alertshistory.mapper.HistoryAlertMapper
import org.pelnenex.android.activity.pricealert.alertshistory.model.AlertsHistory
import org.pelnenex.android.activity.pricealert.alertshistory.repository.AlertsHistoryRepository
import org.pelnenex.android.activity.pricealert.alertshistory.uistate.AlertsHistoryUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Implementation of [AlertsHistoryUseCase] that interacts with repository and network state handler.
 *
 * @param alertsHistoryRepository An instance of [AlertsHistoryRepository] to fetch alerts data.
 * @param networkStateHandler An instance of [NetworkStateHandler] to map errors to UI states.
 * @param historyAlertMapper An instance of [HistoryAlertMapper].
 */
class AlertsHistoryUseCaseImpl @Inject constructor(
    private val alertsHistoryRepository: AlertsHistoryRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val historyAlertMapper: HistoryAlertMapper
) : AlertsHistoryUseCase {

    override suspend fun getAlertsHistoryData(): UIState {
        // Exceptions thrown while fetching are left to doGetData to turn into a UI state.
        return networkStateHandler.doGetData {
            alertsHistoryRepository.getAlertsHistory()?.let { historyResponse: AlertsHistory ->
                if (historyResponse.alerts?.isNotEmpty() == true) {
                    AlertsHistoryUIState.AlertsHistorySuccess(
                        historyAlertMapper(historyResponse.alerts)
                    )
                } else {
                    AlertsHistoryUIState.EmptyAlertsState.EMPTY
                }
            }.orElseCompute {
                AlertsHistoryUIState.EmptyAlertsState.EMPTY
            }
        }
    }

}
