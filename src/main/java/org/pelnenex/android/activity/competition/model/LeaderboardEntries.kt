/*
 * Bundles a leaderboard's user rows and data rows with a competition duration that may be null.
 */
package org.pelnenex.android.activity.competition.model

import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

data class LeaderboardEntries(
    val userEntries: List<LeaderboardUserEntry>,
    val dataEntries: List<LeaderboardDataEntry>,
    val duration: LeaderboardDisplayUtils.CompetitionDuration?,
)
