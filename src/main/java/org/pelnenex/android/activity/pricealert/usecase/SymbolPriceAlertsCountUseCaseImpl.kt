/*
 * Counts a ticker's price alerts inside the network state handler, but first checks that an alerts
 * token is stored in shared preferences. Without a token it reports an expired-token state and
 * makes no network call.
 */
package org.pelnenex.android.activity.pricealert.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.pricealert.repository.SymbolPriceAlertsRepository
import org.pelnenex.android.activity.pricealert.uistate.PriceAlertsUIState

class SymbolPriceAlertsCountUseCaseImpl @Inject constructor(
        private val networkStateHandler: NetworkStateHandler,
        private val sharedPreferenceHelper: SharedPreferenceHelper,
        private val symbolPriceAlertsRepository: SymbolPriceAlertsRepository): SymbolPriceAlertsCountUseCase {

    override suspend fun getPriceAlertsCountByTicker(ticker: String?): UIState = networkStateHandler.doGetData {
        val alertsToken = sharedPreferenceHelper.getString("alertsToken")
        // An empty stored string counts as missing, the same as null.
        if (alertsToken.isNullOrEmpty()) {
            UIState.AuthoriseTokenExpired
        } else {
            val result = symbolPriceAlertsRepository.getAlertsByTicker(ticker)
            when {
               // A null response, a null alert list and an empty alert list all map to the empty
               // state.
               result?.alerts.isNullOrEmpty() -> {
                    PriceAlertsUIState.GetPriceAlertsCountByTickerEmpty
               }
                else -> {
                    // This branch is reached only with a non-empty list, so the count here is at
                    // least 1; three alerts give 3.
                    PriceAlertsUIState.GetPriceAlertsCountByTickerSuccess(result?.alerts?.size?:0)
                }
            }
        }
    }

}
