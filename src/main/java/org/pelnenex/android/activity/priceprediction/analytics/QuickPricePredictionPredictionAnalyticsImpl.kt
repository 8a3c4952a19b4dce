/*
 * Turns a quick-prediction event into a generic analytics event and passes it to the injected
 * analytics manager, which does the actual recording. The caller only chooses the event and an
 * optional type.
 */
package org.pelnenex.android.activity.priceprediction.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class QuickPricePredictionPredictionAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    QuickPricePredictionPredictionAnalytics {
    override suspend fun trackQuickPredictEvent(quickPredictEvent: QuickPricePredictionPredictionAnalyticsEvents, type: String?) {
        val propsMap = mutableMapOf<String, String>()
        // The location is set to the symbol feed unconditionally, whichever screen calls this.
        propsMap[CommonAnalyticsConstants.LOCATION.value] = SymbolFeedAnalyticsLocation.SYMBOL_FEED.valueName
        // A null type leaves the type key out rather than sending an empty value.
        type?.let {
            propsMap[CommonAnalyticsConstants.TYPE.value] = it
        }
        val analyticsEvent = AnalyticsEvent(
            eventName = quickPredictEvent.value,
            properties = propsMap,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(analyticsEvent)
    }
}
