/*
 * Holds the event name string used when tracking trending tooltip views.
 */
package org.pelnenex.android.activity.symbol.root.analytics

enum class TrendingTooltipAnalyticsEvents(val value: String) {
    VIEW_TRENDING_TOOLTIP("view_trending_tooltip"),
}
