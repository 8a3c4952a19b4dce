package org.pelnenex.android.activity.symbol.root.repository

/**
 * Whether the why-it's-trending tooltip was already shown.
 */
interface TrendingTooltipRepository {
    suspend fun markTooltipShown()
    suspend fun isTooltipShown(): Boolean
}
