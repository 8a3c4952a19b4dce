/*
 * Holds one competition's id, duration, status, start date, preformatted start and end display
 * strings, end-date info text and prize, with value equality written out by hand. equals and
 * hashCode use the same eight properties, so instances that compare equal also hash alike, and the
 * class can serve as a map key or set element.
 */
package org.pelnenex.android.activity.competition.model

import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

/**
 * Represents the attributes for the competition.
 */
class CompetitionAttributes(val competitionId: String,
                            val duration: LeaderboardDisplayUtils.CompetitionDuration,
                            val status: LeaderboardDisplayUtils.CompetitionStatus,
                            val startDate: String,
                            val startDateDisplayString: String,
                            val endDateDisplayString: String,
                            val endDateInfoString: String,
                            val prize: String) {
    /**
     * Exits early on the same reference or a foreign type. It then compares the properties in
     * declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CompetitionAttributes) {
            return false
        }

        if (competitionId != other.competitionId) {
            return false
        }

        // Duration and status are compared by reference with !==, so two distinct objects holding
        // the same value count as different.
        if (duration !== other.duration) {
            return false
        }

        if (status !== other.status) {
            return false
        }

        if (startDate != other.startDate) {
            return false
        }

        if (startDateDisplayString != other.startDateDisplayString) {
            return false
        }

        if (endDateDisplayString != other.endDateDisplayString) {
            return false
        }

        if (endDateInfoString != other.endDateInfoString) {
            return false
        }

        if (prize != other.prize) {
            return false
        }

        return true
    }

    /**
     * Starts from competitionId's hash, then for each later property multiplies the running value
     * by 31 and adds that property's hash. Property order therefore changes the result: hashes 1
     * then 2 give 31*1+2=33, while 2 then 1 give 63. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = competitionId.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startDateDisplayString.hashCode()
        result = 31 * result + endDateDisplayString.hashCode()
        result = 31 * result + endDateInfoString.hashCode()
        result = 31 * result + prize.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompetitionAttributes(id=$competitionId, duration=$duration, status=$status, " +
                "startDate=$startDate, startDateDisplayString=$startDateDisplayString, " +
                "endDateDisplayString=$endDateDisplayString, endDateInfoString=$endDateInfoString, " +
                "prize=$prize)"
    }
}
