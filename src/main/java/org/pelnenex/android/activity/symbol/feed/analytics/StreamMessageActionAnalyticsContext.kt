/*
 * Contexts for user actions taken from a symbol; value holds the string form.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageActionAnalyticsContext(val value: String) {
    SYMBOL_PAGE("symbolPage")
}
