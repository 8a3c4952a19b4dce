package org.pelnenex.android.activity.symbol.root.uistate

/**
 * symbolTabsList is untyped, and watchersCount is text, not a number.
 */
data class SymbolRootDomain(
    val symbolTabsList: List<Any>,
    val watchersCount: String,
    val isSymbolAddedToWatchlist: Boolean,
    val corporateActionMessage: String?,
)
