/*
 * Pairs a symbol with its list position, with an optional full symbol DTO.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2

data class WatchlistDomain(
    val position: Int,
    val symbol: String,
    val symbolDTOV2: SymbolDTOV2? = null
)
