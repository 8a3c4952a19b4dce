/*
 * Symbol record parsed from a feed response with Gson. SerializedName maps the snake_case JSON
 * keys onto these properties, and Keep preserves the class through code shrinking. Equality rests
 * on id alone, so collections deduplicate by id. The natural order ranks symbols by trendingScore
 * from highest to lowest.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.trending.dto.PriceData
import org.pelnenex.android.activity.symbol.root.model.Features
import org.pelnenex.android.activity.symbol.whytrending.dto.TrendingRankDTO

@Keep
data class SymbolDTOV2(
    val id: Long,
    val symbol: String,
    @SerializedName("symbol_display") val displaySymbol: String?,
    @SerializedName("symbol_mic") val symbolMic: String?,
    val deeplink: String?,
    val title: String?,
    @SerializedName("is_following")
    val isFollowing: Boolean = false,
    @SerializedName("watchlist_count")
    val watchlistCount: Int?,
    @SerializedName("has_pricing")
    val hasPricing: Boolean = false,
    @SerializedName("instrument_class")
    val instrumentClass: String? = null,
    val exchange: String?,
    val region: String? = null,
    @SerializedName("live_event")
    val liveEvent: Boolean = false,
    @SerializedName("earnings_cta")
    val earningsCta: String? = null,
    @SerializedName("earnings_id")
    val earningsId: String? = null,
    val sector: String?,
    val industry: String?,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    val trending: Boolean = false,
    @SerializedName("trending_score")
    val trendingScore: Double?,
    @SerializedName("trade_status")
    val tradeStatus: String? = null,
    val features: Features? = null,
    @SerializedName("sentiment_change")
    val sentimentChange: Double?,
    @SerializedName("volume_change")
    val volumeChange: Double?,
    @SerializedName("cusip")
    val cuSip: String? = null,
    @SerializedName("isin")
    val isIn: String? = null,
    @SerializedName("should_seo_index")
    val shouldSeoIndex: Boolean = false,
    val trends: TrendingRankDTO? = null,
    @SerializedName("price_data")
    val priceData: PriceData? = null
) : Comparable<SymbolDTOV2> {
    // The arguments are swapped so that sorting puts higher scores first. compareValues ranks null
    // below any number, so scores 7.0, null and 3.0 sort as 7.0, 3.0, null. Equal scores compare
    // as 0 even when the ids differ.
    override fun compareTo(other: SymbolDTOV2) = compareValues(other.trendingScore, trendingScore)

    override fun equals(other: Any?): Boolean {
        // Only id counts, so two copies with different titles or prices are equal.
        return this === other || (other is SymbolDTOV2 && id == other.id)
    }

    // Hashes id alone to agree with equals.
    override fun hashCode(): Int = id.hashCode()
}
