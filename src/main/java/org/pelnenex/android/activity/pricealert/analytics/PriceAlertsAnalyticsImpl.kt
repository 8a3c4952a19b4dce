/*
 * Sends analytics for the price alerts page. Each method builds a property map and an
 * AnalyticsEvent with event type "Other", then passes the event to the injected AnalyticsManager
 * through trackEvent. Both events carry the alert page as their context. The tab event also maps
 * the free-form tab label to one of three fixed tab values. The class keeps no state beyond the
 * manager, so its methods can be called in any order.
 */
package org.pelnenex.android.activity.pricealert.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.PriceAlertAnalyticsConstants

class PriceAlertsAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : PriceAlertsAnalytics {


    override suspend fun trackPageViewed() {
        // Build map for parameters
        val parameters = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.ALERT_PAGE.value
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_PAGE_VIEWED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackTabClicked(tab: String) {
        // Prefixes are matched with case ignored and tried in order: "create alert" gives
        // CREATE_TAB, "MANAGE" gives MANAGE_TAB, and any other label, including an empty one,
        // gives HISTORY_TAB.
        val selectedTab = when {
            tab.startsWith("Create", ignoreCase = true) -> PriceAlertAnalyticsConstants.CREATE_TAB.value
            tab.startsWith("Manage", ignoreCase = true) -> PriceAlertAnalyticsConstants.MANAGE_TAB.value
            else -> PriceAlertAnalyticsConstants.HISTORY_TAB.value
        }
        // The selected tab is sent next to the same page context that trackPageViewed uses, so
        // both events group under the alert page.
        val parameters = hashMapOf(
            CommonAnalyticsConstants.CONTEXT.value to PriceAlertAnalyticsConstants.ALERT_PAGE.value,
            PriceAlertAnalyticsConstants.SELECTED_TAB.value to selectedTab
        )
        val event =AnalyticsEvent(
            eventType = "Other",
            eventName = PriceAlertAnalyticsConstants.ALERT_TAB_CLICKED.value,
            properties = parameters
        )
        analyticsManager.trackEvent(event)
    }
}
