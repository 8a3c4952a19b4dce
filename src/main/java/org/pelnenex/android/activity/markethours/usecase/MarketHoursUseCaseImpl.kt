/*
 * Turns the repository result into a UI state, running the fetch through
 * NetworkStateHandler.doGetData with toFailureState as the error mapper.
 */
package org.pelnenex.android.activity.markethours.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.markethours.repository.MarketHoursRepository
import org.pelnenex.android.activity.markethours.uistate.MarketHoursUIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute
import javax.inject.Inject

class MarketHoursUseCaseImpl @Inject constructor(
    private val marketHoursRepository: MarketHoursRepository,
    private val networkStateHandler: NetworkStateHandler
) : MarketHoursUseCase {

    /**
     * The throwable is ignored, so every error becomes the same failure object.
     */
    private fun toFailureState(throwable: Throwable): UIState =
        MarketHoursUIState.MarketHoursFailure

    suspend fun getMarketHours(): UIState = networkStateHandler.doGetData(::toFailureState) {
        // A null response or a null marketHours field skips the let, and orElseCompute is then
        // given the failure state.
        marketHoursRepository.getMarketHours()?.marketHours
            ?.let { MarketHoursUIState.MarketHoursSuccess (it) }
            .orElseCompute {MarketHoursUIState.MarketHoursFailure}
    }

}
