/*
 * Declares tracking calls for sharing a message, viewing message details and clicking a price
 * pill.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

interface PriceSincePostAnalytics {
    fun trackSocialShare()
    fun trackViewMessageDetails(location: PriceSincePostAnalyticsLocation)
    fun trackPricePillClick(symbol: String)
}
