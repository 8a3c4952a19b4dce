/*
 * Records HelixSymbol ad views and clicks by building an AnalyticsEvent keyed by SYMBOL and
 * passing it to AnalyticsManager. The two methods differ only in the event name and the third
 * argument.
 */
package org.pelnenex.android.activity.symbol.root.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class HelixSymbolAdAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : HelixSymbolAdAnalytics {

    /**
     * Views are tagged "Other" while trackClickAd tags clicks "Navigation", so the two events
     * differ in the third argument as well as in name.
     */
    override suspend fun trackViewAd(symbol: String) {
        val map = mapOf(CommonAnalyticsConstants.SYMBOL.value to symbol)
        analyticsManager.trackEvent(
            AnalyticsEvent(
                HelixSymbolAdAnalyticsEvents.VIEW_HELIX_AD.value,
                map,
                "Other"
            )
        )
    }

    override suspend fun trackClickAd(symbol: String) {
        val map = mapOf(CommonAnalyticsConstants.SYMBOL.value to symbol)
        analyticsManager.trackEvent(
            AnalyticsEvent(
                HelixSymbolAdAnalyticsEvents.CLICK_HELIX_AD.value,
                map,
                "Navigation"
            )
        )
    }

}
