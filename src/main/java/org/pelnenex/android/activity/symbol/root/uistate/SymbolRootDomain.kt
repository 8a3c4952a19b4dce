package org.pelnenex.android.activity.symbol.root.uistate

import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2

/**
 * watchersCount is text, not a number.
 */
data class SymbolRootDomain(
    val tabs: List<SymbolTabTypeV2>,
    val watchersCount: String,
    val isInWatchlist: Boolean,
    val corporateActionMessage: String?,
)
