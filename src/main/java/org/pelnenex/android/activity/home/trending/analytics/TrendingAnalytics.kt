/*
 * Declares one suspending call that records a trending analytics event, with an optional filter
 * and ranking type and a summary flag.
 */
package org.pelnenex.android.activity.home.trending.analytics

import org.pelnenex.android.activity.ranking.model.RankingType

/**
 * Analytics for trending events
 * [captureTrendingEvent]: capture trending events
 *
 */
interface TrendingAnalytics {
    suspend fun captureTrendingEvent(
        event: TrendingAnalyticsEvents,
        filter: String? = null,
        context: TrendingAnalyticsEventsProperty,
        rankingType: RankingType? = null,
        summary: Boolean = false
    )
}
