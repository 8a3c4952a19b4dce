/*
 * Pairs an overall result flag with a list of CompetitionValidations entries.
 */
package org.pelnenex.android.activity.competition.model

import androidx.annotation.Keep

@Keep
data class CompetitionPreview(
        val result: Boolean,
        val validations: List<CompetitionValidations>
)
