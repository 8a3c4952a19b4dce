/*
 * Holds a watchlist as parsed by Gson. The JSON keys updated_at and created_at map to the
 * camel-case fields and stay as raw strings.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

@Keep
data class WatchlistResponse(
    val id: Long,
    val name: String?,
    val static: Boolean?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    val symbols: List<SymbolDTOV2>?,
    val stocks: List<SymbolDTOV2>?
)
