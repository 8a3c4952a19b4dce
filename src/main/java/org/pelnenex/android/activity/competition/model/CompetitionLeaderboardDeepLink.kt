/*
 * Carries four optional strings that describe a leaderboard target. @Parcelize makes instances
 * writable to a Parcel, for example inside an Intent or Bundle. equals, hashCode and toString are
 * written by hand over the same four properties.
 */
package org.pelnenex.android.activity.competition.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CompetitionLeaderboardDeepLink(
        val timeFrame: String?,
        val competitionId: String?,
        val status: String?,
        val startDate: String?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CompetitionLeaderboardDeepLink) {
            return false
        }

        // != on nullable strings is null-safe, so two nulls match, but null against any text does
        // not.
        if (timeFrame != other.timeFrame) {
            return false
        }

        if (competitionId != other.competitionId) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (startDate != other.startDate) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null property contributes 0 before the multiply-by-31 step, so an instance with all
        // four properties null hashes to 0.
        var result = timeFrame?.hashCode() ?: 0
        result = 31 * result + (competitionId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CompetitionLeaderboardDeepLink(timeFrame=$timeFrame, competitionId=$competitionId, " +
                "status=$status, startDate=$startDate)"
    }
}
