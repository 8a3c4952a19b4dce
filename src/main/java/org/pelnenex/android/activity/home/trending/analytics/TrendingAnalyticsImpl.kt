/*
 * Builds a string property map from the event arguments, hands one AnalyticsEvent to
 * AnalyticsManager, and then logs it through Timber.
 */
package org.pelnenex.android.activity.home.trending.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class TrendingAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : TrendingAnalytics {

    override suspend fun captureTrendingEvent(
        event: TrendingAnalyticsEvents,
        filter: String?,
        context: TrendingAnalyticsEventsProperty,
        rankingType: RankingType?,
        summary: Boolean,
    ) {
        val props: MutableMap<String, String> = mutableMapOf()

        // The filter key is added only when a filter is given.
        filter?.let {
            props[TrendingAnalyticsEventsProperty.FILTER.value] = it
        }
        // The same context value is stored under both the CONTEXT key and the LOCATION key.
        props[CommonAnalyticsConstants.CONTEXT.value] = context.value
        props[CommonAnalyticsConstants.LOCATION.value] = context.value

        rankingType?.let {
            props[CommonAnalyticsConstants.LIST.value] = it.analyticsProperty
        }

        // The summary flag is always sent, as "true" or "false".
        props[TrendingAnalyticsEventsProperty.SUMMARY.value] = summary.toString()

        // The third argument is "Navigation" when filter is null and "Action" otherwise. For
        // example, VIEW_ALL_TRENDING from HOME with no filter or ranking type sends "home" under
        // the CONTEXT and LOCATION keys, summary "false", and "Navigation".
        val analyticsEvent = AnalyticsEvent(
            event.value,
            props,
            if (filter == null) "Navigation" else "Action"
        )
        analyticsManager.trackEvent(analyticsEvent)
        Timber.tag(TAG).d("captureTrendingEvent: $analyticsEvent")
    }

    companion object {
        private const val TAG = "TrendingAnalyticsImpl"
    }
}
