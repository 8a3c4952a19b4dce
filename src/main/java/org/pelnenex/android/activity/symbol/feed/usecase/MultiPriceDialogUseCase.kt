/*
 * Declares the price work behind the multi-price dialog: folding one socket price update into the
 * current items, and fetching quotes for the whole item list as a UIState.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDetailDialogSocketDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface MultiPriceDialogUseCase {

    suspend fun processSocketData(
        prices: List<MessageMultiPriceItem>,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): MultiPriceDetailDialogSocketDomain

    suspend fun getPriceQuotes(
        prices: List<MessageMultiPriceItem>
    ): UIState
}
