/*
 * Widget state for one competition; its user-row list is mutable, so copies made with copy() share
 * it.
 */
package org.pelnenex.android.activity.competition.model

data class LeaderboardWidgetData(
    val dateRange: String,
    val userEntered: Boolean,
    val competitionId: String,
    val qualifications: CompetitionQualifications,
    val leaderboardUserData: MutableList<LeaderboardWidgetUserData>,
)
