/*
 * Builds an AnalyticsEvent for each representative-badge interaction and passes it to the injected
 * AnalyticsManager. Every event has eventType "Other". The event name is a RepresentativeEvents
 * value, and any properties are a string map keyed by RepresentativeAnalyticsProperties or
 * CommonAnalyticsConstants values.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class RepresentativeAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    RepresentativeAnalytics {
    override suspend fun trackLearnMoreClicked() {
        // The properties argument is left at its default value
        analyticsManager.trackEvent(
            AnalyticsEvent(
                RepresentativeEvents.OFFICIAL_COMPANY_REP_LEARN_MORE_CLICKED.value,
                eventType = "Other"
            )
        )
    }

    override suspend fun trackVerifiedBadgeClicked(location: ClickedLocation) {
        // Only the enum's value string is sent, so USERNAME gives the entry "clickLocation" to
        // "username".
        val map = mapOf(
            RepresentativeAnalyticsProperties.CLICK_LOCATION.value to location.value
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                RepresentativeEvents.CLICKED_VERIFIED_TRADE_APP_BADGE.value,
                map,
                "Other"
            )
        )
    }

    override suspend fun trackRepresentativeClicked(location: String, graphicClicked: String) {
        // The caller's strings go in unchanged. Given "badge" and "profile", the map holds
        // "graphicClicked" to "badge", and the LOCATION constant's value to "profile".
        val map = mapOf(
            RepresentativeAnalyticsProperties.GRAPHIC_CLICKED.value to graphicClicked,
            CommonAnalyticsConstants.LOCATION.value to location
        )
        analyticsManager.trackEvent(
            AnalyticsEvent(
                RepresentativeEvents.OFFICIAL_COMPANY_REP_CLICKED.value,
                map,
                "Other"
            )
        )
    }
}
