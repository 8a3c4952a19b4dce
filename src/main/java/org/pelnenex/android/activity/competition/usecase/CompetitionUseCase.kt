package org.pelnenex.android.activity.competition.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboardDeepLink
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils

interface CompetitionUseCase {
    suspend fun getUserCompetitionMembership(): UIState

    /**
     * Records that the competition landing page dialog was shown.
     */
    suspend fun getLeaderboardEntries()
    suspend fun isCompetitionLandingPageDialogShown(): Boolean
    suspend fun getCompetitionModels(
        name: String,
        context: LeaderboardDisplayUtils.CompetitionModelsContext
    ): UIState

    /**
     * Status, the deep-link start date and id are nullable.
     */
    suspend fun getCompetitions(
        duration: String,
        name: String,
        status: LeaderboardDisplayUtils.CompetitionStatus?,
        startDateFromDeepLink: String?,
        competitionId: String?
    ): UIState

    suspend fun getLeaderboardForWidget(competitionId: String): UIState
    /**
     * This is the only member besides getCompetitionList that does not suspend.
     */
    fun getDateOffset(date: String): Int
    suspend fun getCompetitionPreview(competitionId: String): UIState
    suspend fun getPastWinners(duration: String, modelName: String): UIState
    suspend fun parseDeepLink(deepLinkJson: String): CompetitionLeaderboardDeepLink
    suspend fun getLeaderboardFromId(competitionId: String): UIState
    /**
     * Nullable, so callers must handle null before using the list.
     */
    fun getCompetitionList(): List<CompetitionAttributes>?
    suspend fun subscribeToCompetition(competitionId: String): UIState

}
