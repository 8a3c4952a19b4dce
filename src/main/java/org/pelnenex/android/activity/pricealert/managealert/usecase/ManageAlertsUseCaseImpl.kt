/*
 * Builds the manage-alert screen states from repository results, running each request inside
 * NetworkStateHandler.doGetData. Loading maps the alert list and counts the alerts for the
 * requested symbol. Deleting turns the service's success flag into a delete state.
 */
package org.pelnenex.android.activity.pricealert.managealert.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.pricealert.managealert.mapper.PriceAlertMapper
import org.pelnenex.android.activity.pricealert.managealert.repository.ManageAlertsRepository
import org.pelnenex.android.activity.pricealert.managealert.uistate.DeleteAlertsUIState
import org.pelnenex.android.activity.pricealert.managealert.uistate.ManageAlertsUIState
import org.pelnenex.android.activity.pricealert.model.Alert
import org.pelnenex.android.activity.util.extensions.orElseCompute

internal class ManageAlertsUseCaseImpl @Inject constructor(
    private val manageAlertsRepository: ManageAlertsRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val priceAlertMapper: PriceAlertMapper,
) : ManageAlertsUseCase {
    /**
     * Uses an exact string match; for symbol "X" and alerts with symbols X, Y, X it returns 2.
     */
    private fun countSymbolAlerts(symbol: String, alertList: List<Alert>): Int =
        alertList
            .count { alert ->
                alert.symbol == symbol
            }

    override suspend fun getManageAlertsData(symbol: String): UIState {
        return networkStateHandler.doGetData {
            manageAlertsRepository.getAlerts()
                ?.alerts
                .takeIf {
                    // A null response, a null alerts field or an empty list all fall through to
                    // EmptyAlertsState, so the success state always holds at least one alert.
                    !it.isNullOrEmpty()
                }?.let {
                    ManageAlertsUIState.ManageAlertsSuccess(
                        priceAlertMapper(it),
                        countSymbolAlerts(symbol, it)
                    )
                }.orElseCompute { ManageAlertsUIState.EmptyAlertsState }
        }
    }

    override suspend fun deleteAlert(priceAlertId: String): UIState {
        return networkStateHandler.doGetData {
            manageAlertsRepository.deleteAlert(
                alertId = priceAlertId
            ).takeIf {
                // A null response or success false skips let, and the elvis operator gives
                // DeleteAlertFailed.
                it?.success == true
            }?.let {
                DeleteAlertsUIState.DeleteAlertSuccess
            } ?: DeleteAlertsUIState.DeleteAlertFailed
        }.orElseCompute {
            DeleteAlertsUIState.DeleteAlertFailed
        }
    }
}
