/*
 * Context values sent under the shared CONTEXT property key, each mapped to a lowercase snake-case
 * string.
 */
package org.pelnenex.android.activity.competition.analytics

enum class CompetitionAnalyticsContext (val value: String) {
    leaderboard(value = "leaderboard"),
    firstUser(value = "first_user"),
    landing(value = "landing"),
    menu(value = "menu"),
    pastWinners(value = "past_winners"),
    leaderboardWidget(value = "leaderboard_widget"),
    explore(value = "explore")
}
