/*
 * Gson response to a watchlist update, holding a symbol list and a response object, either of
 * which may be null.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

@Keep
data class UpdateWatchlistResponseDTO(
    val symbols: List<SymbolDTOV2>?,
    val response: ResponseV2?
)
