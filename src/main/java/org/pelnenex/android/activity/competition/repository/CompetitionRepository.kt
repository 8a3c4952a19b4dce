/*
 * Declares the suspend operations the competition feature relies on: server reads, a subscribe
 * request and a locally stored flag for the landing page dialog. Callers depend on this interface
 * rather than on the HTTP service directly.
 */
package org.pelnenex.android.activity.competition.repository

import org.pelnenex.android.activity.competition.model.CompetitionLeaderboard
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.competition.model.CompetitionPastWinners
import org.pelnenex.android.activity.competition.model.CompetitionPreview
import org.pelnenex.android.activity.competition.model.CompetitionSubscribe
import org.pelnenex.android.activity.competition.model.Competitions
import org.pelnenex.android.activity.competition.model.UserCompetitionMembership

interface CompetitionRepository {
    suspend fun getUserMembership(): UserCompetitionMembership
    /**
     * Pairs with isCompetitionLandingPageDialogShown; once this is called, that check reports the
     * dialog as shown.
     */
    suspend fun markCompetitionLandingPageDialogShown()
    suspend fun isCompetitionLandingPageDialogShown(): Boolean
    suspend fun getCompetitionModels(name: String?): CompetitionModels
    suspend fun getCompetitionPreview(competitionId: String): CompetitionPreview
    /**
     * The nullable parameters act as optional filters; only name is required.
     */
    suspend fun getCompetitions(
        duration: String?,
        name: String,
        status: String?,
        startDate: String?
    ): Competitions?
    suspend fun getLeaderboard(competitionId: String): CompetitionLeaderboard
    suspend fun getPastWinners(duration: String, modelName: String): CompetitionPastWinners
    suspend fun subscribeToCompetition(competitionId: String): CompetitionSubscribe
}
