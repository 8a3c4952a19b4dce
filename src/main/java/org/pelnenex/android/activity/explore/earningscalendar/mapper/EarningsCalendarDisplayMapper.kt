package org.pelnenex.android.activity.explore.earningscalendar.mapper

import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.ProcessedCalendarResponse

interface EarningsCalendarDisplayMapper {

    /**
     * Inputs and result are nullable. The price map has nullable String keys and values of
     * unspecified type.
     */
    suspend fun mapProcessedResponse(
        calendarResponse: ProcessedCalendarResponse?,
        symbolQuoteV2PriceMap: Map<String?, *>?,
        selectedPosition: Int,
        isSessionDataEnabled: Boolean
    ): EarningsCalendarDomain?

    suspend fun updateDisplayResponse(
        originalDisplayResponse: EarningsCalendarDomain?,
        symbolQuoteV2PriceMap: Map<String?, *>?,
        selectedPosition: Int
    ): EarningsCalendarDomain?

}
