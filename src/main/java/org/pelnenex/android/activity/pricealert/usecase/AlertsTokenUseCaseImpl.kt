/*
 * Inside the network state handler, fetches the current user's alerts token through the
 * repository. It saves the token when one arrives and maps the outcome to a success or failure
 * state.
 */
package org.pelnenex.android.activity.pricealert.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.pricealert.repository.AlertsTokenRepository
import org.pelnenex.android.activity.pricealert.uistate.AlertsTokenUiState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class AlertsTokenUseCaseImpl @Inject constructor(
        private val networkStateHandler: NetworkStateHandler,
        private val alertsTokenRepository: AlertsTokenRepository): AlertsTokenUseCase {

    override suspend fun getRemoteAlertsToken(): UIState = networkStateHandler.doGetData {
        // The user id is read from STApplication's current user each time this runs.
        val alertsToken = alertsTokenRepository.getRemoteAlertsToken(STApplication.getCurrentUser().id)
        (alertsToken?.let {
            // Saving happens before success is returned, so success means the token is already
            // stored. A null token skips the let block and saves nothing.
            alertsTokenRepository.saveAlertsToken(alertsToken)
            AlertsTokenUiState.FetchRemoteAlertTokenSuccess
        }).orElseCompute { AlertsTokenUiState.FetchRemoteAlertTokenFailed }
    }

}
