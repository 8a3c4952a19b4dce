/*
 * Contract for turning earnings DTOs into UI models. symbolMic goes to every method because it
 * decides whether values get a dollar prefix. isQuarterly chooses between quarter labels and year
 * labels for the periods.
 */
package org.pelnenex.android.activity.symbol.earnings.mapper

import org.pelnenex.android.activity.symbol.earnings.model.EarningsCoreData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDTO
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain

/**
 * Handles the method to map our API DTO response to data domain that the UI can consume
 */
interface EarningsMapper {
    /**
     * The implementation returns null both when there is no DTO and when the DTO says the latest
     * results should not be shown.
     */
    suspend fun mapEarningsLatestData(
        earningsLatestData: EarningsLatestDataDTO?,
        symbolMic: String?
    ): EarningsLatestDataDomain?

    suspend fun mapEarningsCoreData(
        earningsCoreData: EarningsCoreData,
        isQuarterly: Boolean,
        symbolMic: String?
    ): EarningsDisplayData

    /**
     * Applies the mapEarningsCoreData rules to each record in turn. Its parameter order differs
     * from that method, with symbolMic before isQuarterly.
     */
    suspend fun getEarningsHistoryList(
        earningsHistoryData: List<EarningsCoreData>?,
        symbolMic: String?,
        isQuarterly: Boolean
    ): List<EarningsDisplayData>
}
