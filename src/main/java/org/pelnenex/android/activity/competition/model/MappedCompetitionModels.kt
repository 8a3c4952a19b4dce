/*
 * Pairs CompetitionModels with a list of qualification display strings whose entries may be null.
 */
package org.pelnenex.android.activity.competition.model

data class MappedCompetitionModels(
    val models: CompetitionModels, val qualificationsDisplay: List<String?>
)
