/*
 * Turns a selected tab position into an analytics event and hands it to the injected analytics
 * manager, suspending until the manager's trackEvent returns.
 */
package org.pelnenex.android.activity.symbol.earnings.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class EarningsAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : EarningsAnalytics {

    override suspend fun trackSelectedTab(selectedTabPosition: Int) {
        // Position 0 maps to Quarterly; every other position, including negatives or 2, is
        // reported as Annual.
        val tab = if (selectedTabPosition == 0) QUARTERLY else ANNUAL
        // The event is named click_earnings_historical_tab and carries one tab entry holding that
        // label.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                CLICK_EARNINGS_HISTORICAL_TAB,
                mapOf(TAB to tab),
                CATEGORY_NAVIGATION
            )
        )
    }

    companion object {
        private const val QUARTERLY = "Quarterly"
        private const val ANNUAL = "Annual"
        private const val CLICK_EARNINGS_HISTORICAL_TAB = "click_earnings_historical_tab"
        private const val TAB = "tab"
        private const val CATEGORY_NAVIGATION = "Navigation"
    }
}
