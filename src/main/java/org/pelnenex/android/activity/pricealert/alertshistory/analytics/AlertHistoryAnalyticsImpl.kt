/*
 * Builds analytics events for the alert history page and passes them to the injected
 * AnalyticsManager. Each method assembles a property map that tags the page context, wraps it in
 * an AnalyticsEvent of type "Other" and hands it to trackEvent. The viewed event also carries the
 * number of history alerts, while the failed event does not.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.CONTEXT
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants.ALERT_HISTORY_FAILED
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants.ALERT_HISTORY_PAGE
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants.ALERT_HISTORY_PAGE_VIEWED
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants.HISTORY_ALERTS

/**
 * Implementation of [AlertsHistoryAnalytics]
 *
 * @property analyticsManager Analytics manager
 */
internal class AlertHistoryAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    AlertsHistoryAnalytics {

    override suspend fun logHistoryViewed(historyCount: Int) {
        // The property map pairs the context with the history page and records the count; for
        // example, 3 alerts puts HISTORY_ALERTS to 3 in the map.
        val contextValue = mapOf(
            CONTEXT.value to ALERT_HISTORY_PAGE.value, HISTORY_ALERTS.value to historyCount
        )
        val event =
            AnalyticsEvent(
                eventName = ALERT_HISTORY_PAGE_VIEWED.value,
                properties = contextValue,
                eventType = "Other"
            )
        analyticsManager.trackEvent(event)
    }

    override suspend fun logHistoryFailed() {
        // The failure event carries only the page context, with no count.
        val contextValue = mapOf(
            CONTEXT.value to ALERT_HISTORY_PAGE.value
        )
        val event =
            AnalyticsEvent(
                eventName = ALERT_HISTORY_FAILED.value,
                properties = contextValue,
                eventType = "Other"
            )
        analyticsManager.trackEvent(event)
    }
}
