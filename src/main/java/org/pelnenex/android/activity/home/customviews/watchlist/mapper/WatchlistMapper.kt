/*
 * Declares a suspending mapping from an optional quote DTO and its ticker to PriceDetailsDomain
 * display values.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface WatchlistMapper {
    suspend fun mapPriceDetails(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?, symbol: String): PriceDetailsDomain
}
