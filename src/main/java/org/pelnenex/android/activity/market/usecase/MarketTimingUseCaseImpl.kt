/*
 * Fetches market hours from MarketTimingRepository and turns the outcome into a UIState for the
 * screen. A non-null result becomes Success, a null result becomes ServerError, and any thrown
 * error is passed to NetworkStateHandler for mapping. getMarketHours is not declared on
 * MarketTimingUseCase, so callers must hold the implementation type to reach it.
 */
package org.pelnenex.android.activity.market.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.market.model.MarketTiming
import org.pelnenex.android.activity.market.repository.MarketTimingRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class MarketTimingUseCaseImpl @Inject constructor(
    private val marketTimingRepo: MarketTimingRepository,
    private val networkStateHandler: NetworkStateHandler,
) : MarketTimingUseCase {

    suspend fun getMarketHours(regions: String, timeZoneRegion: String): UIState {
        return try {
            val result = marketTimingRepo.getMarketHours(regions, timeZoneRegion)
            // A null result from the repository counts as a server failure, not as an empty
            // success.
            if (result != null) UIState.Success(result) else UIState.ServerError()
        } catch (throwable: Throwable) {
            // Every Throwable lands here, and the handler chooses whether to wrap it in
            // UIState.Error or return UIState.GenericUIState.
            networkStateHandler.mapThrowableToUiState(
                throwable = throwable,
                onError = { error -> UIState.Error(error) },
                useCaseThrowableHandler = { UIState.GenericUIState }
            )
        }
    }
}
