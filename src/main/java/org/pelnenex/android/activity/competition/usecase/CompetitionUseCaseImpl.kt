/*
 * Implements the competition use case by calling CompetitionRepository and turning each non-null
 * response into a success CompetitionUIState through CompetitionMapper. A null response becomes
 * the matching failure state instead. Each network call runs inside networkStateHandler.doGetData,
 * paired with a private function that maps a thrown Throwable to that same failure state. The
 * class also keeps state between calls. getCompetitions caches the grouped competition list that
 * getDateOffset and getCompetitionList read, so those return useful data only after a successful
 * getCompetitions. getLeaderboardForWidget stores the selected competition id and its
 * qualifications.
 */
package org.pelnenex.android.activity.competition.usecase

import javax.inject.Inject
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboardDeepLink
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.repository.CompetitionRepository
import org.pelnenex.android.activity.competition.uistate.CompetitionUIState
import org.pelnenex.android.activity.competition.util.CompetitionMapper
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute

class CompetitionUseCaseImpl @Inject constructor(
    private val competitionRepository: CompetitionRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val mapper: CompetitionMapper,
) : CompetitionUseCase {

    /**
     * Set from the last non-null membership response and stays false until one arrives.
     */
    private var isMember: Boolean = false
    /**
     * Grouped list from the last successful getCompetitions. It is null before any call, after an
     * empty or null response, and after a thrown failure.
     */
    private var competitionList: List<CompetitionAttributes>? = null
    /**
     * Written only by getLeaderboardForWidget, and only when both of its requests return data.
     */
    private var competitionQualifications: CompetitionQualifications? = null
    /**
     * Uuid of the leaderboard's competition from the last successful widget fetch.
     */
    private var selectedCompetitionId: String = ""

    override suspend fun getUserCompetitionMembership(): UIState {
        return networkStateHandler.doGetData(::membershipFailureState) {
            competitionRepository.getUserMembership()
                ?.let {
                    // Updated only on a non-null response, so a null response leaves the previous
                    // membership value in place.
                    isMember = mapper.isActiveOrUpcoming(it)
                    CompetitionUIState.UserMembershipSuccess(isMember)
                }.orElseCompute { CompetitionUIState.UserMembershipFailure }
        }
    }

    /**
     * Only records through the repository that the landing page dialog was shown. It fetches
     * nothing and returns Unit.
     */
    override suspend fun getLeaderboardEntries() {
        competitionRepository.markCompetitionLandingPageDialogShown()
    }

    override suspend fun isCompetitionLandingPageDialogShown(): Boolean {
       return competitionRepository.isCompetitionLandingPageDialogShown()
    }

    override suspend fun getCompetitionModels(
        name: String,
        context: LeaderboardDisplayUtils.CompetitionModelsContext
    ): UIState {
        return networkStateHandler.doGetData(::modelsFailureState) {
            competitionRepository.getCompetitionModels(name)
                ?.let {
                    // The leaderboard context gets the repository models unchanged, while the
                    // landing page context gets them passed through mapper.toMappedModels.
                    when(context) {
                        LeaderboardDisplayUtils.CompetitionModelsContext.leaderboard -> {
                            CompetitionUIState.CompetitionModelsSuccess(it)
                        }
                        LeaderboardDisplayUtils.CompetitionModelsContext.landingPage -> {
                            CompetitionUIState.CompetitionModelsSuccessForLandingPage(
                                mapper.toMappedModels(it)
                            )
                        }
                    }
                }.orElseCompute { CompetitionUIState.CompetitionModelsFailure }
        }
    }

    override suspend fun getCompetitions(
        duration: String,
        name: String,
        status: LeaderboardDisplayUtils.CompetitionStatus?,
        startDateFromDeepLink: String?,
        competitionId: String?
    ): UIState {
        return networkStateHandler.doGetData(::competitionsFailureState) {
            // Status goes to the repository as its enum name string, or null when no status is
            // given. The fourth argument is always null here.
            competitionRepository.getCompetitions(duration, name, status?.name, null)
                ?.let {
                    when {
                        // An empty result counts as a failure and clears the cache, so
                        // getDateOffset then falls back to its default index.
                        it.isEmpty() -> {
                            competitionList = null
                            CompetitionUIState.CompetitionsFailure
                        }
                        else -> {
                            // The list is cached before a result is chosen, so getDateOffset and
                            // getCompetitionList see the new list whichever branch runs below.
                            val list = mapper.groupAttributesByStatus(it)
                            competitionList = list
                            // Competition id takes precedence over start date, and start date over
                            // status. For example, when both an id and a start date are passed,
                            // only the id is used.
                            when {
                                competitionId != null -> { // from deep link
                                    CompetitionUIState.CompetitionsFromDeepLinkSuccess(mapper.findById(list, competitionId))
                                }
                                startDateFromDeepLink != null -> { // by start date
                                    CompetitionUIState.CompetitionsSuccess(mapper.findByStartDate(list, startDateFromDeepLink))
                                }
                                else -> { // by status
                                    CompetitionUIState.CompetitionsSuccess(mapper.findByStatus(list, status))
                                }
                            }
                        }

                    }
                }
                .orElseCompute {
                    competitionList = null
                    CompetitionUIState.CompetitionsFailure
                }
        }
    }

    override suspend fun getLeaderboardForWidget(competitionId: String):  UIState {
        return networkStateHandler.doGetData(::widgetLeaderboardFailureState) {
            // Leaderboard and preview are fetched in parallel, each in its own scope
            val leaderboardDeferred =
                CoroutineScope(Dispatchers.IO).async { competitionRepository.getLeaderboard(competitionId) }
            val previewDeferred =
                CoroutineScope(Dispatchers.IO).async { competitionRepository.getCompetitionPreview(competitionId) }
            val results = leaderboardDeferred.await() to previewDeferred.await()

            val leaderboard = results.first
            val preview = results.second

            // Success needs both responses. If either is null, the failure state is returned and
            // selectedCompetitionId and competitionQualifications keep their previous values.
            if (leaderboard != null && preview != null) {
                selectedCompetitionId = leaderboard.competition.uuid
                val entry = mapper.toWidgetData(leaderboard, preview)
                competitionQualifications = entry.qualifications
                CompetitionUIState.CompetitionWidgetLeaderboardSuccess(entry)
            } else {
                CompetitionUIState.CompetitionLeaderboardFailure
            }
        }
    }

    /**
     * Passed to doGetData as the failure mapper for the widget fetch, and gives the same failure
     * state as a null response.
     */
    private fun widgetLeaderboardFailureState(throwable: Throwable): UIState {
        return CompetitionUIState.CompetitionLeaderboardFailure
    }

    override fun getDateOffset(date: String): Int {
        // Returns the position of the first cached competition whose display start date equals the
        // argument. With cached dates A then B, asking for B gives 1. A date not in the list gives
        // indexOfFirst's -1. The default of 0 applies only when no list is cached.
        return competitionList?.indexOfFirst {
            it.startDateDisplayString == date
        }.orElseCompute { defaultIndex() }
    }

    private fun defaultIndex(): Int = 0
    override suspend fun getCompetitionPreview(competitionId: String): UIState {
        return networkStateHandler.doGetData(::previewFailureState) {
            // A non-null preview is reduced to qualifications through the mapper.
            competitionRepository.getCompetitionPreview(competitionId)
                ?.let { previewResponse ->
                    CompetitionUIState.CompetitionPreviewSuccess(mapper.toQualifications(previewResponse))
                }.orElseCompute {
                    CompetitionUIState.CompetitionPreviewFailure
                }
        }
    }

    override suspend fun getPastWinners(duration: String, modelName: String): UIState {
        return networkStateHandler.doGetData(::pastWinnersFailureState) {
            // Past winners are looked up by duration and model name, then mapped to entries.
            competitionRepository.getPastWinners(duration, modelName)
                ?.let { entries ->
                    CompetitionUIState.PastWinnersSuccess(mapper.pastWinnersToEntries(entries))
                }.orElseCompute {
                    CompetitionUIState.PastWinnersFailure
                }
        }
    }

    /**
     * Not run inside doGetData, so a parse exception from Gson reaches the caller instead of
     * becoming a failure state.
     */
    override suspend fun parseDeepLink(deepLinkJson: String): CompetitionLeaderboardDeepLink {
        return Gson().fromJson(deepLinkJson, CompetitionLeaderboardDeepLink::class.java)
    }

    override suspend fun getLeaderboardFromId(competitionId: String): UIState {
        return networkStateHandler.doGetData(::leaderboardFailureState) {
            // Unlike the widget path, this needs only the leaderboard and does not update the
            // cached id or qualifications.
            competitionRepository.getLeaderboard(competitionId)
                ?.let {
                    CompetitionUIState.CompetitionLeaderboardSuccess(mapper.toLeaderboardEntries(it))
                }.orElseCompute { CompetitionUIState.CompetitionLeaderboardFailure }
        }
    }

    /**
     * Returns the cached list without fetching, so it is null until getCompetitions succeeds.
     */
    override fun getCompetitionList(): List<CompetitionAttributes>? {
       return competitionList
    }

    override suspend fun subscribeToCompetition(competitionId: String):  UIState {
        return networkStateHandler.doGetData(::subscribeFailureState) {
            competitionRepository.subscribeToCompetition(competitionId)
                ?.let {
                    // Combines the requested id with the subscription status from the response.
                    CompetitionUIState.CompetitionSubscribeSuccess(mapper.toSubscribeAttributes(competitionId, it.subscriptionStatus))
                }.orElseCompute { CompetitionUIState.CompetitionSubscribeFailure }
        }
    }

    /**
     * Also clears the cached list, so a thrown failure leaves the same cache state as a null or
     * empty response.
     */
    private fun competitionsFailureState(it: Throwable): UIState {
        competitionList = null
        return CompetitionUIState.CompetitionsFailure
    }

    private fun previewFailureState(it: Throwable): UIState {
        return CompetitionUIState.CompetitionPreviewFailure
    }

    private fun membershipFailureState(it: Throwable): UIState {
        return CompetitionUIState.UserMembershipFailure
    }

    private fun pastWinnersFailureState(it: Throwable): UIState {
        return CompetitionUIState.PastWinnersFailure
    }
    private fun modelsFailureState(it: Throwable): UIState {
        return CompetitionUIState.CompetitionModelsFailure
    }

    private fun leaderboardFailureState(throwable: Throwable): UIState {
        return CompetitionUIState.CompetitionLeaderboardFailure
    }

    private fun subscribeFailureState(it: Throwable): UIState {
        return CompetitionUIState.CompetitionSubscribeFailure
    }
}
