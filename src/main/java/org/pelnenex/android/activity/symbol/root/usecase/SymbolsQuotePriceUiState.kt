package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

// Wraps the quotes request in a UIState, letting the handler map failures
internal suspend fun loadSymbolsQuotePriceUiState(
    networkStateHandler: NetworkStateHandler,
    quoteRepository: QuoteRepository,
    symbol: String
): UIState = networkStateHandler.doGetData {
    // This uses the plural getSymbolsQuotePrice endpoint but still passes one symbol string. Its
    // UIState mapping comes from the handler.
    UIState.Success(quoteRepository.getSymbolsQuotePrice(symbol))
}
