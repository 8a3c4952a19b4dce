package org.pelnenex.android.activity.symbol.root.repository

/**
 * Declares no members; callers can do nothing through this type alone.
 */
interface TrendingTooltipRepository
