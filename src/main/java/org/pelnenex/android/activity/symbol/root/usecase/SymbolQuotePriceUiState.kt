package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

// Wraps the quote request in a UIState, letting the handler map failures
internal suspend fun loadSymbolQuotePriceUiState(
    networkStateHandler: NetworkStateHandler,
    quoteRepository: QuoteRepository,
    symbol: String
): UIState = networkStateHandler.doGetData {
    // The single-symbol quote call runs inside doGetData, so the handler builds the UIState for
    // both success and failure.
    UIState.Success(quoteRepository.getSymbolQuotePrice(symbol))
}
