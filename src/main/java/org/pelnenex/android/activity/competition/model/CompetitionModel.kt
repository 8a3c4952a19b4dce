/*
 * Describes one competition as read from JSON, with duration and status typed by
 * LeaderboardDisplayUtils enums and qualify_conditions mapped by name.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

/**
 * uuid and qualifyConditions are the only nullable properties, so callers must check them before
 * use.
 */
@Keep
data class CompetitionModel(
        val duration: LeaderboardDisplayUtils.CompetitionDuration,
        val name: String,
        val uuid: String?,
        val prize: String,
        val status: LeaderboardDisplayUtils.CompetitionStatus,
        val description: String,
        @SerializedName("qualify_conditions") val qualifyConditions: List<QualifyConditions>?
)
