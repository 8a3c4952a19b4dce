package org.pelnenex.android.activity.competition.usecase

import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.model.CompetitionSubscribeAttributes
import org.pelnenex.android.activity.competition.model.LeaderboardEntries
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

interface CompetitionUseCase {
    suspend fun getCompetitions() : CompetitionAttributes
    suspend fun getLeaderboardEntries(): LeaderboardEntries
    suspend fun getCompetitionModels(): CompetitionModels
    suspend fun loadCompetitionModels(
        name: String,
        context: LeaderboardDisplayUtils.CompetitionModelsContext
    ): CompetitionModels

    /**
     * Status is the only nullable argument here. The deep-link start date and id are required
     * strings.
     */
    suspend fun createCompetition(
        duration: String,
        name: String,
        status: LeaderboardDisplayUtils.CompetitionStatus?,
        startDateFromDeepLink: String,
        competitionId: String
    ): CompetitionAttributes

    suspend fun getCompetitionQualifications(competitionId: String): CompetitionQualifications
    /**
     * This is the only member that does not suspend, and it accepts a null date.
     */
    fun getDateOffset(date: String?): Int
    suspend fun getCompetitionPreview(competitionId: String): CompetitionQualifications
    suspend fun getPastWinners(name: String, modelName: String): LeaderboardEntries
    /**
     * The deep-link payload may be null.
     */
    suspend fun parseDeepLink(deepLinkJson: String?): CompetitionAttributes
    /**
     * The id is nullable here, unlike subscribeToCompetition.
     */
    suspend fun getSubscribeAttributes(competitionId: String?): CompetitionSubscribeAttributes
    /**
     * A nullable property, so callers must handle null before using the list.
     */
    val competitionList: List<CompetitionAttributes>?
    suspend fun subscribeToCompetition(competitionId: String): CompetitionSubscribeAttributes

}
