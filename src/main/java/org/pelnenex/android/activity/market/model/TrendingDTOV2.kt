/*
 * Holds a trending-market payload read by Gson: a response header, a ranking cursor, and separate
 * optional lists of symbol pricing entries, each ranking category mapped from a snake_case JSON
 * key.
 */
package org.pelnenex.android.activity.market.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.ranking.model.RankingCursor

@Keep
data class TrendingDTOV2(
    val response: ResponseV2,
    val cursor: RankingCursor,
    val symbols: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("most_active")
    val mostActive: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("top_watched")
    val topWatched: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("top_gainers")
    val topGainers: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("top_losers")
    val topLosers: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("most_bullish")
    val mostBullish: List<TrendingSymbolPricingDTO>? = null,
    @SerializedName("most_bearish")
    val mostBearish: List<TrendingSymbolPricingDTO>? = null
)
