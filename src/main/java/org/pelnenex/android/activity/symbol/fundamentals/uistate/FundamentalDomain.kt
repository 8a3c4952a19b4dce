/*
 * Pairs a fundamentals response with an optional price quote so both travel together as one value.
 */
package org.pelnenex.android.activity.symbol.fundamentals.uistate

import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

data class FundamentalDomain(
    val fundamentals: FundamentalsResponseV2,
    val symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?
)
