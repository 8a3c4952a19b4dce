/*
 * Wraps the list of winners of a past-winners response in one object.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

@Keep
data class CompetitionPastWinners(
    val winners: List<Winner>
)
