/*
 * Declares the contract for turning a symbol quote, a region key and an optional per-region
 * closed-dates map into the price-prediction calendar model.
 */
package org.pelnenex.android.activity.priceprediction.mapper

import org.pelnenex.android.activity.market.model.ClosedDates
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionCalendarDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface PricePredictionMapper {
    suspend fun mapCalendarDataToPricePredictionDomain(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        region: String,
        calendarData: Map<String, ClosedDates>?
    ): PricePredictionCalendarDomain


}
