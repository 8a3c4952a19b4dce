/*
 * Wraps a parsed watchlist together with a ResponseV2, and either of them may be null.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2

@Keep
data class WatchlistResponseDTO(
    val watchlist: WatchlistResponse?,
    val response: ResponseV2?,
)
