/*
 * Implements the competition repository by forwarding each network call unchanged to the Retrofit
 * service and storing the landing page dialog flag in shared preferences. Nothing here caches,
 * maps or catches errors, so service exceptions reach the caller as they are.
 */
package org.pelnenex.android.activity.competition.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.competition.service.CompetitionService

class CompetitionRepositoryImpl @Inject constructor(
    private val competitionService: CompetitionService,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : CompetitionRepository {
    override suspend fun getUserMembership() = competitionService.getUserMembership()

    /**
     * Writes true under a fixed key. Nothing in this class sets it back to false, so the flag
     * stays set for as long as the preference store keeps it.
     */
    override suspend fun markCompetitionLandingPageDialogShown() {
        sharedPreferenceHelper.putBoolean(COMPETITION_LANDING_PAGE_DIALOG_SHOWN, true)
    }

    /**
     * Reads the key written by markCompetitionLandingPageDialogShown. What a never-written key
     * returns depends on the helper's default.
     */
    override suspend fun isCompetitionLandingPageDialogShown() =
        sharedPreferenceHelper.getBoolean(COMPETITION_LANDING_PAGE_DIALOG_SHOWN)

    override suspend fun getCompetitionModels(name: String?) =
        competitionService.getCompetitionModels(name)

    override suspend fun getCompetitionPreview(competitionId: String) =
        competitionService.getCompetitionPreview(competitionId)

    override suspend fun getCompetitions(
        duration: String?,
        name: String,
        status: String?,
        startDate: String?
    ) = competitionService.getCompetitions(duration, name, status, startDate)

    override suspend fun getLeaderboard(competitionId: String) =
        competitionService.getLeaderboard(competitionId)

    override suspend fun getPastWinners(duration: String, modelName: String) =
        competitionService.getPastWinners(duration, modelName)

    override suspend fun subscribeToCompetition(competitionId: String) =
        competitionService.subscribeToCompetition(competitionId)

    /**
     * The mark and check methods share this single preference key, so renaming it loses any value
     * already stored.
     */
    private companion object {
        private const val COMPETITION_LANDING_PAGE_DIALOG_SHOWN = "competitionLandingPageDialogShown"
    }
}
