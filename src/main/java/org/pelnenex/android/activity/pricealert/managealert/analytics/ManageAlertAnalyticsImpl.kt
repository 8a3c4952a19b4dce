/*
 * Turns manage-alert page actions into AnalyticsEvent objects and hands each one to the injected
 * AnalyticsManager. Every method builds a property map whose context entry is the
 * MANAGE_ALERT_PAGE value. It then picks an event name from PriceAlertAnalyticsConstants and
 * passes the same "Other" string as the third AnalyticsEvent argument. The methods share no state,
 * so they can be called in any order.
 */
package org.pelnenex.android.activity.pricealert.managealert.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants

class ManageAlertAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ManageAlertAnalytics {
    /**
     * Sends the alert count alongside the context; for example, alertsCount 3 gives a map of the
     * context entry plus CURRENT_ALERTS to 3.
     */
    override suspend fun trackPageView(alertsCount: Int) {
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.CURRENT_ALERTS.value to alertsCount
        )
        // The "Other" argument is passed by position after named arguments, which Kotlin accepts
        // only while the named ones stay in their own parameter positions.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE_VIEWED.value,
                properties = properties,
                "Other"
            )
        )
    }

    override suspend fun trackDeleteAlertConfirmed(
        symbolName: String,
        alertId: String
    ) {
        // Only the context entry goes into this map.
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE.value
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = PriceAlertAnalyticsConstants.DELETE_ALERT_CONFIRM.value,
                properties = properties,
                "Other"
            )
        )
    }

    override suspend fun trackDeleteAlertClicked(
        symbolName: String,
        alertId: String
    ) {
        // The click event adds the symbol name and alert id beside the context, unlike the confirm
        // event.
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE.value,
            CommonAnalyticsConstants.SYMBOL_NAME.value to symbolName,
            PriceAlertAnalyticsConstants.ALERT_ID.value to alertId
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = PriceAlertAnalyticsConstants.DELETE_ALERT_CLICKED.value,
                properties = properties,
                "Other"
            )
        )
    }

    override suspend fun trackPageFailed() {
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE.value
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = PriceAlertAnalyticsConstants.MANAGE_ALERT_PAGE_FAILED.value,
                properties = properties,
                "Other"
            )
        )
    }
}
