/*
 * Builds AnalyticsEvent objects from the cashtag enums and hands each one to
 * AnalyticsManager.trackEvent. Both events carry the eventType "Navigation".
 */
package org.pelnenex.android.activity.promotecashtag.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class PromoteCashTagAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    PromoteCashTagAnalytics {
    override suspend fun trackViewed() {
        // Only a name and a type are set here; the clicked event differs by adding properties.
        val event = AnalyticsEvent(
            eventName = PromoteCashTagAnalyticsEvents.PROMOTE_CASH_TAG_VIEWED.value,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackAction(action: PromoteCashTagAction) {
        // The action is sent as a property keyed by CommonAnalyticsConstants.ACTION, so EDIT_POST
        // is sent as "edit" and POST_WITHOUT_CASHTAG as "continue_posting".
        val eventProperties = mapOf<String, String>(
            CommonAnalyticsConstants.ACTION.value to action.value
        )
        val event = AnalyticsEvent(
            eventName = PromoteCashTagAnalyticsEvents.PROMOTE_CASH_TAG_CLIKCED.value,
            properties = eventProperties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

}
