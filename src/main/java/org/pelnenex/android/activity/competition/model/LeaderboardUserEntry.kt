/*
 * One leaderboard row's user side; the rank is kept as a String, not a number.
 */
package org.pelnenex.android.activity.competition.model

data class LeaderboardUserEntry(
    val rank: String,
    val userName: String,
    val avatarURL: String,
    val currentUser: Boolean
)
