/*
 * Records a trending tooltip view. It wraps the symbol in an AnalyticsEvent with the
 * VIEW_TRENDING_TOOLTIP name and mParticle's Other event type, logs it through Timber, then hands
 * it to the injected AnalyticsManager.
 */
package org.pelnenex.android.activity.symbol.root.analytics

import com.mparticle.MParticle
import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class TrendingTooltipAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : TrendingTooltipAnalytics {

    override suspend fun trackViewTrendingTooltip(symbol: String) {
        // The only property is the symbol, keyed by the shared SYMBOL constant.
        val eventProperties = mapOf(
            CommonAnalyticsConstants.SYMBOL.value to symbol
        )
        val analyticsEvent = AnalyticsEvent(
            TrendingTooltipAnalyticsEvents.VIEW_TRENDING_TOOLTIP.value,
            eventProperties,
            MParticle.EventType.Other.name
        )

        Timber.tag("TrendingTooltipAnalytics").d("trackViewTrendingTooltip: $analyticsEvent")
        analyticsManager.trackEvent(analyticsEvent)
    }

    companion object
}
