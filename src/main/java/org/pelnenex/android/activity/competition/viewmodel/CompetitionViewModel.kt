/*
 * Connects the competition screens to CompetitionUseCase, CompetitionFeatureFlagUseCase and
 * CompetitionAnalyticsImpl. Each load or check method launches a coroutine in viewModelScope on
 * the IO dispatcher, calls one use-case method and posts the result to its own MutableLiveData.
 * The UI therefore starts a call and then observes the matching exposed property instead of
 * reading a return value. Analytics methods use the same launch pattern but post nothing. The
 * competition error type is the only value kept outside LiveData, in the SavedStateHandle, while
 * competitionList and getDaysFromDate call the use case directly on the caller's thread.
 */
package org.pelnenex.android.activity.competition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsContext
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsImpl
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsLocation
import org.pelnenex.android.activity.competition.analytics.CompetitionAnalyticsPropertyValues
import org.pelnenex.android.activity.competition.dialogs.CompetitionErrorDialogFragment
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.competition.model.CompetitionLeaderboardDeepLink
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.competition.usecase.CompetitionFeatureFlagUseCase
import org.pelnenex.android.activity.competition.usecase.CompetitionUseCase
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Hilt supplies all five dependencies; the SavedStateHandle is scoped to this ViewModel and keeps
 * the error type across configuration changes along with it.
 */
@HiltViewModel
@Suppress("UNUSED", "detekt:TooManyFunctions", "detekt:UnusedPrivateMember")
class CompetitionViewModel @Inject constructor(
    private val competitionUseCase: CompetitionUseCase,
    private val competitionFeatureFlagUseCase: CompetitionFeatureFlagUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val analytics: CompetitionAnalyticsImpl,
    private val state: SavedStateHandle,
) : ViewModel() {

    /**
     * Each private backing field has exactly one writer method in this class, but the public
     * property exposes the same MutableLiveData instance, so observers can also write to it.
     */
    private val _leaderboard = MutableLiveData<Any?>()
    val leaderboard: MutableLiveData<Any?> = _leaderboard

    private val _leaderboardWidget = MutableLiveData<Any?>()
    val leaderboardWidget: MutableLiveData<Any?> = _leaderboardWidget

    /**
     * Filled by the same use-case call as _leaderboard, but kept separate so a deep-link
     * leaderboard load and a normal load reach different observers.
     */
    private val _deepLinkLeaderboard = MutableLiveData<Any?>()
    val deepLinkLeaderboard: MutableLiveData<Any?> = _deepLinkLeaderboard

    private val _competition = MutableLiveData<Any?>()
    val competitions: MutableLiveData<Any?> = _competition

    private val _subscribeToCompetition = MutableLiveData<Any?>()
    val subscription: MutableLiveData<Any?> = _subscribeToCompetition

    private val _competitionPreview = MutableLiveData<Any?>()
    val competitionPreview: MutableLiveData<Any?> = _competitionPreview

    private val _pastWinners = MutableLiveData<Any?>()
    val pastWinners: MutableLiveData<Any?> = _pastWinners

    /**
     * Typed as UIState, unlike the other fields, which are Any? and must be cast by observers.
     */
    private val _competitionModels = MutableLiveData<UIState>()
    val competitionModels: MutableLiveData<UIState> = _competitionModels

    /**
     * From here on, the public properties are exposed as read-only LiveData, so only this class
     * can set them.
     */
    private val _landingPageDialogShown = MutableLiveData<Any?>()
    val landingPageDialogShown: LiveData<Any?> = _landingPageDialogShown

    private val _weeklyCompetitionEnabled = MutableLiveData<Any?>()
    val weeklyCompetitionEnabled: LiveData<Any?> = _weeklyCompetitionEnabled

    private val _pastWinnersEnabled = MutableLiveData<Any?>()
    val pastWinnersEnabled: LiveData<Any?> = _pastWinnersEnabled

    private val _userMembership = MutableLiveData<Any?>()
    val userMembership: LiveData<Any?> = _userMembership

    /**
     * Holds the parsed form of the JSON string passed to resolveLeaderboardDeepLink.
     */
    private val _deepLinkResult = MutableLiveData<CompetitionLeaderboardDeepLink>()
    val deepLinkResult: LiveData<CompetitionLeaderboardDeepLink> = _deepLinkResult

    private val _exploreLeaderboardWidgetEnabled = MutableLiveData<Any?>()
    val exploreLeaderboardWidgetEnabled: LiveData<Any?> = _exploreLeaderboardWidgetEnabled

    /**
     * Returns at once; the preview arrives later through competitionPreview, or never if the
     * ViewModel is cleared first and viewModelScope cancels the coroutine.
     */
    fun loadCompetitionPreview(competitionId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            // postValue is needed instead of setValue because this runs on an IO thread; if
            // several posts happen before the main thread runs, observers see only the last one.
            _competitionPreview.postValue(competitionUseCase.getCompetitionPreview(competitionId))
        }
    }

    /**
     * status, startDateFromDeepLink and competitionId may be null and are passed to
     * getCompetitions unchanged; filtering by them is left to the use case.
     */
    fun loadCompetitions(
        duration: String,
        name: String,
        status: LeaderboardDisplayUtils.CompetitionStatus?,
        startDateFromDeepLink: String?,
        competitionId: String?,
    ) {
        // Each call starts its own coroutine, so two quick calls can finish out of order and the
        // older result may be posted last.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _competition.postValue(
                competitionUseCase.getCompetitions(duration, name, status, startDateFromDeepLink, competitionId),
            )
        }
    }

    /**
     * Not cached: every read calls getCompetitionList synchronously on the calling thread, which
     * is usually the main thread.
     */
    val competitionList: List<CompetitionAttributes>?
        get() = competitionUseCase.getCompetitionList()

    /**
     * Runs the same lookup as loadLeaderboardFromDeepLinkId and differs only in which LiveData
     * receives the result.
     */
    fun loadLeaderboard(competitionId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _leaderboard.postValue(competitionUseCase.getLeaderboardFromId(competitionId))
        }
    }

    fun loadLeaderboardFromDeepLinkId(competitionId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _deepLinkLeaderboard.postValue(competitionUseCase.getLeaderboardFromId(competitionId))
        }
    }

    fun loadPastWinners(duration: String, modelName: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _pastWinners.postValue(competitionUseCase.getPastWinners(duration, modelName))
        }
    }

    /**
     * Synchronous, with no coroutine, so it runs on whatever thread the caller uses.
     */
    fun getDaysFromDate(date: String): Int = competitionUseCase.getDateOffset(date)

    /**
     * Returns nothing; the flag value comes through pastWinnersEnabled.
     */
    fun checkPastWinnersEnabled() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _pastWinnersEnabled.postValue(competitionFeatureFlagUseCase.isPastWinnersEnabled())
        }
    }

    fun logJoinCompetitionEvent(
        context: CompetitionAnalyticsContext,
        errorMessage: String?,
        competitionType: LeaderboardDisplayUtils.CompetitionDuration?,
        qualifications: CompetitionQualifications?,
        location: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            // Maps qualifications to a status: getCanJoin is tested first, so a user who can join
            // counts as yes even if getNeedsAccountQualification is also true; a user who cannot
            // join and needs no account qualification is fundsNeeded.
            val status = qualifications?.let {
                when {
                    it.getCanJoin() -> CompetitionAnalyticsPropertyValues.yes
                    it.getNeedsAccountQualification() -> CompetitionAnalyticsPropertyValues.brokerageNeeded
                    else -> CompetitionAnalyticsPropertyValues.fundsNeeded
                }
            }
                .orElseCompute { null }
            // status comes from the mapping above, while the other arguments are passed through
            // unchanged.
            analytics.trackJoinCompetition(
                context,
                errorMessage,
                competitionType,
                status,
                location,
            )
        }
    }

    /**
     * The event action is passed through unchanged, so the caller decides which modal interaction
     * is recorded.
     */
    fun logJoinSuccessModalEvent(
        context: CompetitionAnalyticsContext,
        eventAction: CompetitionAnalyticsPropertyValues,
        location: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackSubscribeSuccessModal(context, eventAction, location)
        }
    }

    fun logUserClickedEvent(
        context: CompetitionAnalyticsContext,
        location: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackLeaderboardUserClicked(context, location)
        }
    }

    fun logOpenAccountClickedEvent(
        context: CompetitionAnalyticsContext,
        location: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackOpenAccountClicked(context, location)
        }
    }

    /**
     * Parsing runs on the IO dispatcher and the result arrives later through deepLinkResult, so
     * callers must observe it instead of reading it right after the call.
     */
    fun resolveLeaderboardDeepLink(deepLinkJson: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _deepLinkResult.postValue(competitionUseCase.parseDeepLink(deepLinkJson))
        }
    }

    /**
     * Writes synchronously to the SavedStateHandle, so getCompetitionErrorType sees the new value
     * at once.
     */
    fun setCompetitionErrorType(
        errorType: CompetitionErrorDialogFragment.CompetitionErrorType,
    ) {
        // Uses the same key that getCompetitionErrorType reads; calling this again replaces the
        // stored value.
        state.set(COMPETITION_ERROR_TYPE, errorType)
    }

    fun logSelectCompetitionStartDateEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackSelectStartDate()
        }
    }

    fun logSelectPastWinnersTypeEvent(type: LeaderboardDisplayUtils.PastWinnersDuration) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackPastWinnersSelectType(type)
        }
    }

    /**
     * Calls competitionUseCase.getLeaderboardEntries on the IO dispatcher, ignores its result and
     * posts nothing to _landingPageDialogShown.
     */
    fun setLandingPageDialogShown() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            competitionUseCase.getLeaderboardEntries()
        }
    }

    /**
     * The outcome goes to subscription; nothing else here changes in response, so any refresh
     * after subscribing is left to observers.
     */
    fun subscribeToCompetition(competitionId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _subscribeToCompetition.postValue(competitionUseCase.subscribeToCompetition(competitionId))
        }
    }

    fun logTopHoldingClickedEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackLeaderboardTopHoldingClicked()
        }
    }

    fun logTransferFundsClickedEvent(
        context: CompetitionAnalyticsContext,
        location: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackTransferFundsClicked(context, location)
        }
    }

    /**
     * The value posted is the result of isWeeklyCompetitionOnly.
     */
    fun checkWeeklyCompetitionEnabled() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _weeklyCompetitionEnabled.postValue(competitionFeatureFlagUseCase.isWeeklyCompetitionOnly())
        }
    }

    fun logCompetitionDetailsButtonClickedEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackDetailsButtonClicked()
        }
    }

    fun logCompetitionTypeSelectedEvent(type: LeaderboardDisplayUtils.CompetitionDuration) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackCompetitionTypeSelected(type)
        }
    }

    fun logEndDateInfoClickedEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackEndDateInfoClicked()
        }
    }

    fun logFaqExpandedEvent(faq: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackFaqExpanded(faq)
        }
    }

    /**
     * Returns null until setCompetitionErrorType has stored a value under COMPETITION_ERROR_TYPE.
     */
    fun getCompetitionErrorType(): CompetitionErrorDialogFragment.CompetitionErrorType? =
        state.get<CompetitionErrorDialogFragment.CompetitionErrorType>(
            COMPETITION_ERROR_TYPE,
        )

    /**
     * The UIState returned by getCompetitionModels is posted as is; name and context go to the use
     * case without checks.
     */
    fun loadCompetitionModels(
        name: String,
        context: LeaderboardDisplayUtils.CompetitionModelsContext,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _competitionModels.postValue(
                competitionUseCase.getCompetitionModels(
                    name,
                    context,
                ),
            )
        }
    }

    /**
     * Despite the get prefix this returns nothing; the widget leaderboard arrives through
     * leaderboardWidget.
     */
    fun getLeaderboardForWidget(competitionId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _leaderboardWidget.postValue(
                competitionUseCase.getLeaderboardForWidget(competitionId),
            )
        }
    }

    /**
     * Takes no arguments, so which user's membership is looked up is decided inside the use case.
     */
    fun getUserCompetitionMembership() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _userMembership.postValue(competitionUseCase.getUserCompetitionMembership())
        }
    }

    fun goToCompetitionsEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackGoToCompetitions()
        }
    }

    /**
     * Returns nothing despite the is prefix; the flag arrives asynchronously through
     * exploreLeaderboardWidgetEnabled.
     */
    fun isExploreLeaderboardWidgetEnabled() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _exploreLeaderboardWidgetEnabled.postValue(
                competitionFeatureFlagUseCase.isExploreLeaderboardWidgetEnabled(),
            )
        }
    }

    fun viewCompetitionScreenEvent(competitionAnalyticsContext: CompetitionAnalyticsContext) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackViewCompetitionScreen(competitionAnalyticsContext)
        }
    }

    fun viewLeaderboardClickedEvent(
        competitionAnalyticsContext: CompetitionAnalyticsContext,
        analyticsLocation: CompetitionAnalyticsLocation,
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackViewLeaderboardClicked(
                competitionAnalyticsContext,
                analyticsLocation,
            )
        }
    }

    /**
     * Reads the shown flag from the use case and posts it to landingPageDialogShown.
     */
    fun wasLandingPageDialogShown() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            _landingPageDialogShown.postValue(competitionUseCase.isCompetitionLandingPageDialogShown())
        }
    }

    companion object {
        /**
         * Key shared by setCompetitionErrorType and getCompetitionErrorType; changing it means
         * values stored under the old key are no longer found.
         */
        const val COMPETITION_ERROR_TYPE = "competitionErrorType"
    }
}
