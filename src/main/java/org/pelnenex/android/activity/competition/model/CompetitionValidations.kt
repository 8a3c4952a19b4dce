/*
 * Reports one check by its code and outcome, with an optional message.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

@Keep
data class CompetitionValidations(
        val code: String,
        val message: String?,
        val result: Boolean
)
