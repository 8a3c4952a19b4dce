/*
 * Declares the suspend calls that build an EarningsCalendarDomain for display. One builds it from
 * a processed calendar response with a price map, a selected position and a session-data flag. The
 * other maps an existing domain object again with a new price map and position.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper

import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.ProcessedCalendarResponse
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface EarningsCalendarDisplayMapper {

    /**
     * The price map may be null; symbols missing from it are shown without prices.
     */
    suspend fun mapProcessedResponse(
        calendarResponse: ProcessedCalendarResponse,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int,
        isSessionDataEnabled: Boolean
    ): EarningsCalendarDomain

    /**
     * Unlike mapProcessedResponse, this takes no session-data flag, and it starts from an already
     * built EarningsCalendarDomain.
     */
    suspend fun mapDomainResponse(
        originalDisplayResponse: EarningsCalendarDomain,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int
    ): EarningsCalendarDomain

}
