package org.pelnenex.android.activity.analytics

import org.pelnenex.android.activity.analytics.trackers.AnalyticsTracker

/**
 * Keeps a list of registered trackers and sends calls through a single default one. Until a
 * tracker is added with isDefault true, tracking does nothing; each later default replaces the
 * earlier one.
 */
class AnalyticsManager {
    private val trackers: ArrayList<AnalyticsTracker> = ArrayList()
    private var defaultTracker: AnalyticsTracker? = null

    fun addTracker(tracker: AnalyticsTracker, isDefault: Boolean) {
        if (isDefault) {
            defaultTracker = tracker
        }
        trackers.add(tracker)
    }

    // Events and attributes go to the default tracker only
    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        defaultTracker?.logEvent(analyticsEvent)
    }

    fun setUserAttributes(userAttributeMap: Map<String, Any?>) {
        // Each value is stringified, so a null value becomes the text "null".
        defaultTracker?.setUserAttributes(userAttributeMap.mapValues { it.value.toString() })
    }

}
