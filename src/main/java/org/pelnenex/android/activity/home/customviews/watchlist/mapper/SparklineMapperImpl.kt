/*
 * Turns raw sparkline close values into chart entries and per-symbol sparkline pairs, and logs
 * counts and parse failures. Both methods hold no state and return null, not an empty result, when
 * their input is null or empty.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import com.github.mikephil.charting.data.Entry
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import timber.log.Timber

class SparklineMapperImpl @Inject constructor(private val generalUtils: GeneralUtilsV2): SparklineMapper {

    override suspend fun mapDataPoints(dataPoints: List<Double?>?): List<Entry>? {
        Timber.Forest.tag(Companion.TAG).i("Total data Points: " + dataPoints?.size)
        return if (dataPoints?.isNotEmpty() == true) {
            // Null and zero closes are dropped, but each kept point keeps its original index as x,
            // so [1.0, null, 0.0, 2.5] gives entries (0, 1.0) and (3, 2.5), leaving a gap.
            dataPoints.mapIndexedNotNull { index, close ->
                if (close == null || close == 0.0) null
                else Entry(index.toFloat(), close.toFloat())
            }.also {
                Timber.Forest.tag(Companion.TAG).i("Close Price Points: " + it.size)
            }
        } else null
    }
    override suspend fun mapSymbolSparklines(
        symbolsSparklineDataPoints: Map<String, SparklineDataPointsResponse>?
    ): Map<String, Pair<Float, List<Double?>>>? {
        try {
            if(symbolsSparklineDataPoints?.isNotEmpty() == true){
                return symbolsSparklineDataPoints.mapNotNull { (symbol, response) ->
                    val closes = response.data?.map { it.close }
                    // A symbol whose response has no data or no closes is logged and left out of
                    // the map.
                    if (!closes.isNullOrEmpty()) {
                        // The response's own size wins when present; otherwise the close count is
                        // used, nulls included, so 30 closes with no size give 30f.
                        val sparklineFloat: Float = response.size?.toFloat() ?: closes.size.toFloat()
                        symbol to Pair(sparklineFloat, closes)
                    } else {
                        Timber.Forest.tag(Companion.TAG).e("Error parsing sparkline response: $response")
                        null
                    }
                }.toMap()
            }
        }catch (e: JsonSyntaxException){
            // Only JsonSyntaxException is caught; it is logged and reported through generalUtils,
            // and then the whole result becomes null.
            Timber.Forest.tag(Companion.TAG).e("Error parsing sparkline response: "+ e.message)
            generalUtils.logCrashlytics("Error parsing sparkline response")
            generalUtils.logException(e)
            return null
        }
        return null
    }

    companion object {
        private const val TAG = "SparklineMapper"
    }
}
