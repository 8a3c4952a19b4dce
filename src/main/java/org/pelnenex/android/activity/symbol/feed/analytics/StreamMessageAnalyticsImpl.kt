/*
 * Records one Navigation event that names the page location and the stream adapter variant in use.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class StreamMessageAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : StreamMessageAnalytics {

    override suspend fun trackStreamMessages(
        streamAdapterVersion: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation
    ) {
        // Both values are taken from the enums' valueName strings. For example, a symbol page on
        // the second adapter records symbol_page and v2.
        val properties = mapOf(
            CommonAnalyticsConstants.LOCATION.value to location.valueName,
            StreamMessageAnalyticsProperty.STREAM_ADAPTER_VERSION.propertyName to streamAdapterVersion.valueName
        )
        val event = AnalyticsEvent(
            eventName = StreamMessageAnalyticsEvent.STREAM_MESSAGES.eventName,
            properties = properties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }
}
