/*
 * Pairs one competition with the member recorded as its winner.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

@Keep
data class Winner(
    val competition: Competition,
    val member: Member,
)
