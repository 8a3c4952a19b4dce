/*
 * Fetches quote prices for the given symbols string from the use case's quote repository and
 * returns the outcome as a UI state, with the network state handler wrapping the call.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import kotlinx.coroutines.CoroutineScope
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

internal class SymbolPricesMapFetch(private val impl: WatchlistViewUseCaseImpl, private val symbols: String) : suspend (CoroutineScope) -> UIState {
    override suspend fun invoke(scope: CoroutineScope): UIState {
        // doGetData turns any thrown failure into an error state
        return impl.networkStateHandler.doGetData {
            val quoteResult = impl.quoteRepository.getSymbolsQuotePrice(symbols)
            // A null quote result becomes ServerError, so Success is never built with null data.
            quoteResult?.let { UIState.Success(it) }.orElseCompute { UIState.ServerError() }
        }
    }
}
