/*
 * Reports a hard-gating click by building one analytics event of type Navigation and passing it to
 * the analytics manager; the call suspends until trackEvent returns.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchProperties.LOCATION
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchType.ANOTHER_USERS_MESSAGES
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants.CONTEXT

class AdvancedSearchAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : AdvancedSearchAnalytics {

    override suspend fun trackHardGatingClick(location: AdvancedSearchLocation, type: AdvancedSearchType) {
        // The location string is sent under both the LOCATION key and the CONTEXT key, and the
        // type string is sent under the ANOTHER_USERS_MESSAGES key, so FEED puts
        // adv_search_result_feed under two keys.
        analyticsManager.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventName = AdvancedSearchEvent.CLICKED_ADVANCED_SEARCH_HARD_GATING.value,
                properties = mapOf(
                    LOCATION.value to location.value,
                    ANOTHER_USERS_MESSAGES.value to type.value,
                    CONTEXT.value to location.value
                ),
                eventType = "Navigation"
            )
        )
    }
}
