/*
 * Contract for loading a symbol's full fundamentals, with an optional quote attached, as a UI
 * state.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface SymbolFundamentalUseCase {
    suspend fun getSymbolFullFundamentals(symbol: String, symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): UIState
}
