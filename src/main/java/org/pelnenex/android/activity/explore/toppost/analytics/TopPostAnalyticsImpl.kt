/*
 * Turns a top-post click into a single analytics event named by CLICK_TOP_POST, holding the post
 * id, and hands it to the analytics manager.
 */
package org.pelnenex.android.activity.explore.toppost.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

/**
 * [TopPostAnalyticsImpl] sends Top Posts click events to the [AnalyticsManager].
 */
class TopPostAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : TopPostAnalytics {
    override suspend fun trackClick(postId: Long) {
        // The post id is sent under the shared message-id key rather than a top-post-specific one.
        val paramMap = mapOf(CommonAnalyticsConstants.MESSAGEID.value to postId)
        val event = AnalyticsEvent(TopPostAnalyticsEvents.CLICK_TOP_POST.value, paramMap, "Navigation")
        analyticsManager.trackEvent(event)
    }
}
