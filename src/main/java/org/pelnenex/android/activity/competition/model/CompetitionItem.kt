/*
 * Holds the same JSON fields as Competition, but Gson fills competition_status directly as a
 * LeaderboardDisplayUtils.CompetitionStatus and prize may be null.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

@Keep
data class CompetitionItem(@SerializedName("competition_model") val competitionModel: CompetitionModel,
                           @SerializedName("competition_status") val competitionStatus: LeaderboardDisplayUtils.CompetitionStatus,
                           @SerializedName("created_at") val createdAt: String,
                           @SerializedName("ends_at") val endsAt: String,
                           val name: String,
                           val prize: String?,
                           @SerializedName("starts_at") val startsAt: String,
                           val uuid: String)
