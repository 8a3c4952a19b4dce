/*
 * Holds one index entry that Gson fills from JSON, mapping each snake_case key to a field through
 * @SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * response leaves its field null.
 */
package org.pelnenex.android.activity.home.trending.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IndexV2DTO(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("symbol") val symbol: String? = null,
    @SerializedName("symbol_mic") val symbolMic: String? = null,
    @SerializedName("symbol_display") val symbolDisplay: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("exchange") val exchange: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("aliases") val aliases: List<String>? = null,
    @SerializedName("is_following") val isFollowing: Boolean? = null,
    @SerializedName("watchlist_count") val watchlistCount: Int? = null,
    @SerializedName("has_pricing") val hasPricing: Boolean? = null,
    @SerializedName("instrument_class") val instrumentClass: String? = null,
    @SerializedName("live_event") val liveEvent: Boolean? = null,
    @SerializedName("earnings_cta") val earningsCta: String? = null,
    @SerializedName("earnings_id") val earningsId: String? = null,
    @SerializedName("price_data") val priceData: PriceData? = null
)
