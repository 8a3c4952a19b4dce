/*
 * Turns each GeminiAdAnalytics call into one AnalyticsEvent and hands it to the injected
 * AnalyticsManager. Both events carry the same third argument, "Navigation", and a one-entry
 * parameter map.
 */
package org.pelnenex.android.activity.symbol.root.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class GeminiAdAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : GeminiAdAnalytics {

    override suspend fun trackTradeButtonClick(symbol: String) {
        // The symbol goes under the SYMBOL key, so a click on symbol BTC yields a map of
        // SYMBOL.value to "BTC".
        val map = mapOf(CommonAnalyticsConstants.SYMBOL.value to symbol)
        analyticsManager.trackEvent(
            AnalyticsEvent(
                GeminiAdAnalyticsEvents.CLICK_GEMINI_TRADE_BUTTON.value,
                map,
                "Navigation"
            )
        )
    }

    override suspend fun trackCryptotwitsAdClick(location: GeminiAdLocation) {
        // Only the enum's string is sent, so WATCHLIST is logged as "watchlist" under the UNIT
        // key, not as the enum name.
        val map = mapOf(CommonAnalyticsConstants.UNIT.value to location.value)
        analyticsManager.trackEvent(
            AnalyticsEvent(
                GeminiAdAnalyticsEvents.CLICK_GEMINI_CRYPTOTWITS_AD.value,
                map,
                "Navigation"
            )
        )
    }

}
