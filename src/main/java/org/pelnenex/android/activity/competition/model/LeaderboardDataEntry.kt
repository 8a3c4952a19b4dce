/*
 * Holds one leaderboard row's performance and top-holding figures, each already held as a String.
 */
package org.pelnenex.android.activity.competition.model

data class LeaderboardDataEntry(
    val competitionPerformance: String,
    val dailyPerformance: String,
    val topHoldingSymbol: String,
    val topHoldingLink: String,
    val topHoldingPercentage: String,
    val startDate: String

)
