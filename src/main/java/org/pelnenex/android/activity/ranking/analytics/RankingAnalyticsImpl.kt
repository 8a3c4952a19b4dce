/*
 * Records the rankings screen's analytics by turning each call into one AnalyticsEvent and passing
 * it to the injected AnalyticsManager. Every method builds a string-keyed property map, tags the
 * event with a RankingAnalyticsEvent name and the eventType "Navigation", then suspends on
 * trackEvent. Nothing is stored between calls, so the methods can be called in any order.
 */
package org.pelnenex.android.activity.ranking.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.ranking.analytics.RankingAnalyticsEvent.RANKING_ANALYTICS_NATIVE_AD_CLICKED
import org.pelnenex.android.activity.ranking.analytics.RankingAnalyticsEvent.RANKING_ANALYTICS_TOGGLE
import org.pelnenex.android.activity.ranking.analytics.RankingAnalyticsEvent.RANKING_ANALYTICS_VIEW_TRENDING_LIST_TAB
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.FILTER
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.REDIRECT_URL
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.SYMBOL_NAME
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.TAB

class RankingAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager): RankingAnalytics {
    override suspend fun trackTabToggle(rankingType: RankingType) {
        // The tab property carries the value of whatever rankingType.toAnalyticsType() returns,
        // not the enum's own name, so the recorded string comes from that mapping.
        val params = mapOf(TAB.value to rankingType.toAnalyticsType().value)
        val event = AnalyticsEvent(
            eventName = RANKING_ANALYTICS_TOGGLE.value,
            properties = params,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * The title goes under the literal key "ad_title", the same key trackNativeAdClick uses,
     * rather than under a CommonAnalyticsConstants entry like the tab and filter keys.
     */
    override suspend fun trackTabView(tab: String, filter: String, title: String) {
        // Build parameters map
        val params = mutableMapOf<String, Any>(
            TAB.value to tab,
            FILTER.value to filter,
            "ad_title" to title
        )
        val event = AnalyticsEvent(
            eventName = RANKING_ANALYTICS_VIEW_TRENDING_LIST_TAB.value,
            properties = params,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * Sends the same tab, filter and "ad_title" keys as trackTabView, plus the symbol name and
     * redirect URL, five properties in all.
     */
    override suspend fun trackNativeAdClick(
        symbolName: String,
        tab: String,
        filter: String,
        title: String,
        redirectUrl: String
    ) {
        // Build parameters map
        val params = mutableMapOf<String, Any>(
            SYMBOL_NAME.value to symbolName,
            TAB.value to tab,
            FILTER.value to filter,
            "ad_title" to title,
            REDIRECT_URL.value to redirectUrl
        )
        val event = AnalyticsEvent(
            eventName = RANKING_ANALYTICS_NATIVE_AD_CLICKED.value,
            properties = params,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }
}
