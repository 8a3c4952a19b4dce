/*
 * Contract for turning a symbol, its fundamentals and an optional quote into a quick-stats UI
 * state, suspending while it works.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface QuickFundamentalsStateUseCase {
    suspend fun buildQuickStats(
        symbol: String?,
        fundamentalDomain: FundamentalDomain,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?
    ): UIState
}
