/*
 * Reports whether the user belongs to active or upcoming competitions. Gson maps the snake_case
 * JSON keys to these fields, and @Keep keeps the names intact for reflection.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserCompetitionMembership(
    @SerializedName("is_in_active_competition")
    val isInActiveCompetition: Boolean,
    @SerializedName("is_in_upcoming_competition")
    val isInUpcomingCompetition: Boolean,
    @SerializedName("active_competitions")
    val activeCompetitions: Competitions?,
    @SerializedName("upcoming_competitions")
    val upcomingCompetitions: Competitions?
)
