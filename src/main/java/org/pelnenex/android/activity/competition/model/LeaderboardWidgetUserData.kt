/*
 * One widget row; avatar may be null, while rank and performance are strings.
 */
package org.pelnenex.android.activity.competition.model

data class LeaderboardWidgetUserData(
    val rank: String,
    val avatar: String?,
    val username: String,
    val performance: String,
)
