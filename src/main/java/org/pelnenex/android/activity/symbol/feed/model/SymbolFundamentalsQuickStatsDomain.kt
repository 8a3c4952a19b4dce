package org.pelnenex.android.activity.symbol.feed.model

/**
 * The quick stats row of the symbol stream, in display order.
 */
data class SymbolFundamentalsQuickStatsDomain(
    val stats: Map<SymbolFundamentalsQuickStatType, String>
)
