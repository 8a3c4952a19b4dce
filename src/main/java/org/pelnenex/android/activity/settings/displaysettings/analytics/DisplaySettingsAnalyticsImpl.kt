/*
 * Turns each display toggle into an AnalyticsEvent with eventType "Other", a name from
 * DisplayAnalyticsEvent and one property keyed by DisplayAnalyticsProperties. It then hands the
 * event to the injected AnalyticsManager and logs it at debug level. The logo toggle records the
 * flag as "true" or "false". The sentiment, earnings and polls toggles record "enable" or
 * "disable" under the toggle key.
 */
package org.pelnenex.android.activity.settings.displaysettings.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

import timber.log.Timber

class DisplaySettingsAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : DisplaySettingsAnalytics{

    companion object {
        private const val TAG = "DisplaySettingsAnalytics"
    }

    override suspend fun toggleLogosOnCashtags(show: Boolean) {
        // For example, show = false yields the properties {logos_displayed: "false"}.
        val props = mapOf(DisplayAnalyticsProperties.LOGOS_DISPLAYED.value to show.toString())
        val event = AnalyticsEvent(
            eventName = DisplayAnalyticsEvent.TOGGLE_LOGOS_ON_CASHTAGS.value,
            properties = props,
            eventType = "Other"
        )
        // The debug log runs only after trackEvent returns; if trackEvent throws, nothing is
        // logged.
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("toggleLogosOnCashtags: $event")
    }

    override suspend fun toggleSentimentOnSymbolPages(show: Boolean) {
        // For example, show = true yields {toggle: "enable"}; the earnings and polls methods build
        // the same map.
        val props = mapOf(DisplayAnalyticsProperties.TOGGLE_STATE.value to (if (show) "enable" else "disable"))
        val event = AnalyticsEvent(
            eventName = DisplayAnalyticsEvent.TOGGLE_SHOW_SENTIMENT_SETTING.value,
            properties = props,
            eventType = "Other"
        )
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("toggleSentimentOnSymbolPages: $event")
    }

    override suspend fun toggleEarningsOnSymbolPages(show: Boolean) {
        val props = mapOf(DisplayAnalyticsProperties.TOGGLE_STATE.value to (if (show) "enable" else "disable"))
        val event = AnalyticsEvent(
            eventName = DisplayAnalyticsEvent.TOGGLE_SHOW_EARNINGS_SETTING.value,
            properties = props,
            eventType = "Other"
        )
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("toggleEarningsOnSymbolPages: $event")
    }

    override suspend fun togglePollsOnSymbolPages(show: Boolean) {
        val props = mapOf(DisplayAnalyticsProperties.TOGGLE_STATE.value to (if (show) "enable" else "disable"))
        val event = AnalyticsEvent(
            eventName = DisplayAnalyticsEvent.TOGGLE_SHOW_POLLS_SETTING.value,
            properties = props,
            eventType = "Other"
        )
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("togglePollsOnSymbolPages: $event")
    }
}
