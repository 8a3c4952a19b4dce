/*
 * Holds one ticker entry of the search prefill payload as Gson reads it, with snake_case JSON keys
 * mapped onto camelCase properties through @SerializedName.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.symbol.SymbolRegion

@Keep
data class PrefillTickerDTO(
    val id: Int,
    val symbol: String,
    @SerializedName("symbol_mic")
    val symbolMic: String? = null,
    @SerializedName("symbol_display")
    val symbolDisplay: String,
    val title: String? = null,
    val aliases: List<String>? = null,
    @SerializedName("is_following")
    val isFollowing: Boolean? = null,
    @SerializedName("watchlist_count")
    val watchlistCount: Int? = null,
    @SerializedName("has_pricing")
    val hasPricing: Boolean? = null,
    val region: SymbolRegion,
    val instrumentClass: String? = null,
    @SerializedName("live_event")
    val liveEvent: Boolean = false,
    val cusip: String? = null,
    val isin: String? = null,
    @SerializedName("should_seo_index")
    val shouldSeoIndex: String? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null
)
