package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

/**
 * Represents a competition leaderboard which holds its
 * leaderboard members.
 */
@Keep
data class CompetitionLeaderboard(val competition: Competition, val members: List<Member>)
