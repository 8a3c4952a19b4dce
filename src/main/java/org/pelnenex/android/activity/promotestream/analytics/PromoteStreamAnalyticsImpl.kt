/*
 * Each method builds one AnalyticsEvent from an event name, a one-entry context map and the
 * category "Navigation". It then passes the event to AnalyticsManager and suspends until
 * trackEvent returns.
 */
package org.pelnenex.android.activity.promotestream.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class PromoteStreamAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : PromoteStreamAnalytics{
    override suspend fun trackGoToStreams() {
        // Click events tag the nudge-specific context value, HOME_PAGE_NUDGE.
        val data = mapOf(CommonAnalyticsConstants.CONTEXT.value to PromoteStreamAnalyticsContext.HOME_PAGE_NUDGE.value)

        val analyticsEvent =
            AnalyticsEvent(PromoteStreamAnalyticsEvents.CLICKED_ON_GO_TO_STREAMS.value, data, "Navigation")
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackDialogShown() {
        // Unlike the two click events, the shown event uses the shared HOME_PAGE value as its
        // context rather than HOME_PAGE_NUDGE.
        val data = mapOf(CommonAnalyticsConstants.CONTEXT.value to CommonAnalyticsConstants.HOME_PAGE.value)

        val analyticsEvent =
            AnalyticsEvent(PromoteStreamAnalyticsEvents.PROMOTE_DIALOG_SHOWN.value, data, "Navigation")
        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackMaybeLater() {
        val data = mapOf(CommonAnalyticsConstants.CONTEXT.value to PromoteStreamAnalyticsContext.HOME_PAGE_NUDGE.value)

        val analyticsEvent =
            AnalyticsEvent(PromoteStreamAnalyticsEvents.CLICKED_ON_MAY_BE_LATER.value, data, "Navigation")
        analyticsManager.trackEvent(analyticsEvent)
    }
}
