package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents a competition object.
 */
@Keep
data class Competition(@SerializedName("competition_model") val competitionModel: CompetitionModel,
                  @SerializedName("competition_status") val competitionStatus: String,
                  @SerializedName("created_at") val createdAt: String,
                  @SerializedName("ends_at") val endsAt: String,
                  val name: String,
                  val prize: String,
                  @SerializedName("starts_at") val startsAt: String,
                  val uuid: String)
