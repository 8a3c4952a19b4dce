/*
 * Turns a pin or unpin choice into one AnalyticsEvent and passes it to AnalyticsManager. Both
 * actions share the event name from PinUnPinMessageAnalyticEvents and differ only in the type
 * property, with the fixed string Navigation as the third event argument.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class PinUnPinMessageAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : PinUnPinMessageAnalytics {
    override suspend fun trackEvent(pinUnPinMessageProperties: PinUnPinMessageProperties) {
        // For example, MESSAGE_UNPINNED yields one entry mapping the TYPE key to "unpinned".
        val eventProps = mapOf(CommonAnalyticsConstants.TYPE.value to pinUnPinMessageProperties.value)

        val analyticsEvent = AnalyticsEvent(
            PinUnPinMessageAnalyticEvents.CLICKED_ON_PIN_MESSAGE.value, eventProps, "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }
}
