/*
 * Declares the suspend tracking calls for representative-badge interactions, which
 * RepresentativeAnalyticsImpl turns into AnalyticsManager events.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

interface RepresentativeAnalytics {
    suspend fun trackLearnMoreClicked()
    suspend fun trackVerifiedBadgeClicked(location: ClickedLocation)
    suspend fun trackRepresentativeClicked(location: String, graphicClicked: String)
}
