/*
 * Declares the contract for analytics back ends: pushing user attributes as string pairs and
 * logging an AnalyticsEvent.
 */
package org.pelnenex.android.activity.analytics.trackers

import org.pelnenex.android.activity.analytics.AnalyticsEvent

interface AnalyticsTracker {

    fun setUserAttributes(userAttributeMap: Map<String, String>)
    fun logEvent(analyticsEvent: AnalyticsEvent)
}
