/*
 * Fetches sparkline data for the given symbols string from the use case's quote repository and
 * returns it as a UI state.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import kotlinx.coroutines.CoroutineScope
import org.pelnenex.android.activity.common.UIState

internal class SymbolSparklineMapFetch(private val impl: WatchlistViewUseCaseImpl, private val symbols: String) : suspend (CoroutineScope) -> UIState {
    override suspend fun invoke(scope: CoroutineScope): UIState {
        // doGetData turns any thrown failure into an error state
        return impl.networkStateHandler.doGetData {
            // Unlike the price fetch, this has no null check: whatever getSparkLines returns is
            // wrapped in Success.
            UIState.Success(impl.quoteRepository.getSparkLines(symbols))
        }
    }
}
