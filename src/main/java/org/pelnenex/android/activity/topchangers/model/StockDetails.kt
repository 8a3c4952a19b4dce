/*
 * Models one stock entry parsed by Gson. Every field is nullable with a null default, so any JSON
 * key that is absent stays null. SerializedName maps the snake_case keys to camelCase properties.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StockDetails(
    val id: Int? = null,
    val symbol: String? = null,
    @SerializedName(value = "symbol_mic")
    val symbolMic: String? = null,
    val title: String? = null,
    val aliases: List<String>? = null,
    @SerializedName(value = "is_following")
    val isFollowing: Boolean? = null,
    @SerializedName(value = "watchlist_count")
    val watchlistCount: Int? = null,
    @SerializedName(value = "has_pricing")
    val hasPricing: Boolean? = null
)
