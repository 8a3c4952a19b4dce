/*
 * Builds a property map from the symbol, the ranking and, when present, the context. It wraps that
 * map in an AnalyticsEvent named by the event's string value, logs it through Timber, then passes
 * it to AnalyticsManager.
 */
package org.pelnenex.android.activity.symbol.whytrending.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class WhyItsTrendingAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : WhyItsTrendingAnalytics {
    override suspend fun trackEvent(
        event: WhyItsTrendingEvent,
        symbol: String,
        ranking: Int,
        context : String?
    ) {
        val properties = mutableMapOf<String, Any>()
        properties[CommonAnalyticsConstants.SYMBOL.value] = symbol
        properties[CommonAnalyticsConstants.RANKING.value] = ranking
        // A null context leaves the key out instead of storing null, because the map holds only
        // non-null Any values.
        context?.let {
            properties[CommonAnalyticsConstants.CONTEXT.value] =it
        }
        val analyticsEvent =
            AnalyticsEvent(event.value, properties.toMap(), "Other")
        Timber.tag("WhyItsTrendingAnalytics").d(analyticsEvent.toString())
        analyticsManager.trackEvent(analyticsEvent)
    }
    companion object
}
