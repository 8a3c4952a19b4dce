package org.pelnenex.android.activity.competition.analytics

//location is more of a specific location in the context of that page
enum class CompetitionAnalyticsLocation(val value: String) {
    /**
     * Sent as the location property alongside context, narrowing where on the page.
     */
    landingPage(value = "landing_page"),
    leaderboard(value = "leaderboard"),
    explore(value = "explore")
}
