/*
 * Gson request body that carries two list positions, serialized as from_index and to_index.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateWatchlistRequestDTO(
    @SerializedName("from_index") val fromIndex: Int,
    @SerializedName("to_index") val toIndex: Int
)
