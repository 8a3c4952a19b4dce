/*
 * Contract for recording which stream adapter variant is shown on which page.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

interface StreamMessageAnalytics {
    suspend fun trackStreamMessages(
        streamAdapterVersion: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation
    )
}
