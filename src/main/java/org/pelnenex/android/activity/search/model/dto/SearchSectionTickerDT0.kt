/*
 * Carries one search-section ticker parsed by Gson; the annotated properties read snake_case JSON
 * keys.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.symbol.SymbolRegion

/**
 * Kept so that code shrinking cannot rename the fields Gson fills by reflection.
 */
@Keep
data class SearchSectionTickerDT0(
    val symbol: String,
    @SerializedName("symbol_display")
    val symbolDisplay: String,
    @SerializedName("symbol_mic")
    val symbolMic: String?,
    val title: String?,
    val region: SymbolRegion,
    @SerializedName("logo_url")
    val logoUrl: String?,
    var addedToWatchlist: Boolean
)
