/*
 * Turns each interaction into an AnalyticsEvent and hands it to AnalyticsManager. Both methods
 * build a one-entry property map that uses the EXPERIENCE constant's value as the key and the
 * chosen mode's value as the value. They pair that map with an event name from
 * CryptotwitsAnalyticsEvents and the fixed "Other" argument, then call trackEvent.
 */
package org.pelnenex.android.activity.cryptotwits.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants

class CryptotwitsAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : CryptotwitsAnalytics {

    override suspend fun logClickExperienceLogo(mode: CryptotwitsAnalyticsConstants) {
        // The mode is sent as its value string, not as the enum's name.
        val props = mapOf(
            CryptotwitsAnalyticsConstants.EXPERIENCE.value to mode.value
        )

        val event = AnalyticsEvent(
            CryptotwitsAnalyticsEvents.CLICK_EXPERIENCE_LOGO.value,
            props,
            "Other"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun logUpdateExperienceMode(mode: CryptotwitsAnalyticsConstants) {
        val props = mapOf(
            CryptotwitsAnalyticsConstants.EXPERIENCE.value to mode.value
        )

        val event = AnalyticsEvent(
            CryptotwitsAnalyticsEvents.UPDATE_EXPERIENCE_MODE.value,
            props,
            "Other"
        )
        analyticsManager.trackEvent(event)
    }
}
