/*
 * Declares suspending conversions of sparkline data: close-price lists become chart entries, and
 * per-symbol responses become a pair of a size and the closes, keyed by symbol.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import com.github.mikephil.charting.data.Entry
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse

interface SparklineMapper {
    suspend fun mapDataPoints(dataPoints: List<Double?>?): List<Entry>?
    suspend fun mapSymbolSparklines(
        symbolsSparklineDataPoints: Map<String, SparklineDataPointsResponse>?
    ): Map<String, Pair<Float, List<Double?>>>?
}
