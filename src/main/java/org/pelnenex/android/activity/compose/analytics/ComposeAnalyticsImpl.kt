package org.pelnenex.android.activity.compose.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

/**
 * Reports the composer's "increase character count" call to action with the screen it was opened from.
 */
class ComposeAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : ComposeAnalytics {
    override suspend fun logIncreaseCharCountClick(location: ComposeAnalyticsLocation?) {
        val data = location?.let { mapOf(CommonAnalyticsConstants.CONTEXT.value to it.valueName) } ?: emptyMap()
        analyticsManager.trackEvent(AnalyticsEvent("Clicked Increase Character Count", data, "Compose"))
    }
}
