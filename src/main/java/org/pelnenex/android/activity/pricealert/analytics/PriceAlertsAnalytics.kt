/*
 * Declares the suspend tracking calls for the price alerts page view and its tab clicks.
 */
package org.pelnenex.android.activity.pricealert.analytics

interface PriceAlertsAnalytics {
    suspend fun trackPageViewed()

    suspend fun trackTabClicked(tab: String)
}
