/*
 * Where the feed filters were opened from; postTrendingPostClicked sends locationVal as the
 * context.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class TrendingPostTriggerLocation(val locationVal: String) {
    SettingsPage("Settings"),
    SymbolPage("SymbolPage"),
}
