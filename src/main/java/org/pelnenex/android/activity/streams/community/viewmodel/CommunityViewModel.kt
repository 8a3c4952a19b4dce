/*
 * Holds the community stream screen's state. Each load method launches a coroutine that calls a
 * use case and posts the result to a private MutableLiveData, which the UI reads through a
 * read-only LiveData. The three latest-stream loads share one job slot, so while any of them runs
 * the other calls return without doing anything. Popular loads have no such guard. The saved
 * default tab reaches the UI through combinedTabs, while the analytics and tab-saving calls run
 * without returning anything.
 */
package org.pelnenex.android.activity.streams.community.viewmodel

import org.pelnenex.android.activity.common.usecase.ScrollDirection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.usecase.AnimationUseCase
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.community.StreamTypeInterface
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalytics
import org.pelnenex.android.activity.streams.community.usecase.CommunityDefaultTabSelectionUseCase
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCaseV2
import org.pelnenex.android.activity.streams.model.CombinedResult
import org.pelnenex.android.activity.streams.model.SelectedCommunityTab
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.onboarding.analytics.OnBoardingAnalytics
import org.pelnenex.android.activity.ui.fragment.onboarding.analytics.OnBoardingAnalyticsConstants

@HiltViewModel
class CommunityViewModel @Inject constructor(
    private val communityUseCase: CommunityUseCaseV2,
    private val communityAnalytics: CommunityAnalytics,
    private val onBoardingAnalytics: OnBoardingAnalytics,
    private val streamMessageAnalytics: StreamMessageAnalytics,
    private val defaultTabSelectionUseCase: CommunityDefaultTabSelectionUseCase,
    private val animationUseCase: AnimationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _latestStreamState = MutableLiveData<UIState>()
    val latestStreamData: LiveData<UIState> = _latestStreamState

    private val _latestLoadingState = MutableLiveData<UIState>()
    val latestLoadingData: LiveData<UIState> = _latestLoadingState

    private val _latestSinceState = MutableLiveData<UIState>()
    val latestSinceData: LiveData<UIState> = _latestSinceState

    private val _popularLoadingState = MutableLiveData<UIState>()
    /**
     * Both first-page and fetch-more popular results land here, but only non-fetch-more loads set
     * Loading first, so observers see Loading only before a fresh load.
     */
    val popularData: LiveData<UIState> = _popularLoadingState

    /**
     * Kept private: the UI reads it only through combinedTabs, which drops null results.
     */
    private val _defaultTabSelectionState = MutableLiveData<SelectedCommunityTab?>()

    private val _popularTabsState = MutableLiveData<List<CommunityPopularStreamType>>()
    val popularTabsData: LiveData<List<CommunityPopularStreamType>> = _popularTabsState

    private val _latestTabsState = MutableLiveData<List<CommunityLatestStreamType>>()
    val latestTabsData: LiveData<List<CommunityLatestStreamType>> = _latestTabsState

    /**
     * Shared by getLatestMessageStreamV2, getAdditionalLatestMessagesV2 and
     * getLatestMessagesSinceV2. It holds whichever of them started last, and while that job is
     * active it blocks all three.
     */
    private var currentJob: Job? = null
    private var loaded = false

    /**
     * Republishes each non-null default tab as a CombinedResult. A null from the tab use case
     * leaves the previous value in place, so observers are not notified.
     */
    val combinedTabs: MediatorLiveData<CombinedResult> = MediatorLiveData<CombinedResult>().apply {
        fun publishTab(tab: SelectedCommunityTab?) {
            if (tab != null) { value = CombinedResult(tab) }
        }
        addSource(_defaultTabSelectionState) { publishTab(it) }
    }

    fun createTabAnimation(animateTab: (ScrollDirection) -> Unit) =
        animationUseCase.createScrollListener(animateTab)

    fun getAnalyticsLocation(type: StreamTypeInterface): SymbolFeedAnalyticsLocation {
        return communityAnalytics.getAnalyticsLocation(type)
    }

    fun isLoaded() = loaded

    /**
     * Runs on viewModelScope's main dispatcher, yet still uses postValue, so the list is delivered
     * on a later main-thread pass rather than at once.
     */
    fun loadLatestTabs() {
        viewModelScope.launch {
            val tabs = communityUseCase.getLatestCommunityTabs()
            _latestTabsState.postValue(tabs)
        }
    }

    fun loadPopularTabs() {
        viewModelScope.launch {
            val tabs = communityUseCase.getPopularCommunityTabs()
            _popularTabsState.postValue(tabs)
        }
    }

    /**
     * The event is keyed by the valueName of the analytics location that getAnalyticsLocation
     * returns for this stream type.
     */
    fun logOnboardingEvent(type: CommunityLatestStreamType) {
        viewModelScope.launch(Dispatchers.Default)
        {
            onBoardingAnalytics.trackEvent(
                getAnalyticsLocation(type).valueName,
                OnBoardingAnalyticsConstants.ONBOARDING_EMPTY_BUTTON_CLICKED
            )
        }
    }

    fun logTabStreamViewedEvent(screenName: String, context: String, streamType: StreamTypeInterface) {
        viewModelScope.launch(Dispatchers.Default) {
            communityAnalytics.logStreamVisited(
                screenName,
                context,
                streamType
            )
        }
    }

    /**
     * Persists the stream type and tab index but does not update _defaultTabSelectionState.
     * combinedTabs therefore changes only after getDefaultTabSelectionWithIndex is called again.
     */
    fun saveDefaultTabSelectionWithIndex(streamType: StreamTypeInterface, index: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            defaultTabSelectionUseCase.saveDefaultTabSelection(
                SelectedCommunityTab(
                    streamType,
                    index
                )
            )
        }
    }

    fun trackStreamAdapterVersionEvent(
        streamMessageAdapterVersion: StreamMessageAdapterVersion,
        location: StreamMessageAnalyticsLocation
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            streamMessageAnalytics.trackStreamMessages(
                streamMessageAdapterVersion,
                location
            )
        }
    }

    fun getAdditionalLatestMessagesV2(streamType: CommunityLatestStreamType) {
        // If a latest-stream load of any of the three kinds is still running, this call is dropped
        // rather than queued.
        if (currentJob?.isActive == true) return
        // setValue must run on the main thread, so callers are expected to be there. The result
        // itself comes later from the background coroutine through postValue.
        _latestLoadingState.value = UIState.Loading()
        currentJob = viewModelScope.launch(Dispatchers.Default) {
            val successResult = communityUseCase.getCommunityLatestMessageMoreOrchestrator(streamType)
            _latestLoadingState.postValue(successResult)
        }
    }

    /**
     * Reads the stored tab off the main thread. Observers see the result only through
     * combinedTabs, and only when it is not null.
     */
    fun getDefaultTabSelectionWithIndex() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = defaultTabSelectionUseCase.getDefaultTabSelectionWithIndex()
            _defaultTabSelectionState.postValue(result)
        }
    }

    fun getLatestMessageStreamV2(streamType: CommunityLatestStreamType) {
        // The same shared guard applies here: for example, calling this while a fetch-more is
        // still active returns at once with no Loading emitted.
        if (currentJob?.isActive == true) return
        _latestStreamState.value = UIState.Loading()
        currentJob = viewModelScope.launch(Dispatchers.Default) {
            val successResult = communityUseCase.getCommunityLatestMessageOrchestrator(streamType)
            _latestStreamState.postValue(successResult)
        }
    }

    fun getLatestMessagesSinceV2(streamType: CommunityLatestStreamType) {
        if (currentJob?.isActive == true) return
        // Loading goes to the since-state only, leaving the stream state and the more-messages
        // loading state untouched.
        _latestSinceState.value = UIState.Loading()
        currentJob = viewModelScope.launch(Dispatchers.Default) {
            val successResult = communityUseCase.getCommunityLatestMessageSinceOrchestrator(streamType)
            _latestSinceState.postValue(successResult)
        }
    }

    fun getPopularMessageByStreamTypeV2(
        streamType: CommunityPopularStreamType,
        forceUpdate: Boolean = false,
        isFetchMore: Boolean = false
    ) {
        if (!isFetchMore) {
            _popularLoadingState.value = UIState.Loading()
        }
        // No job is kept here, so repeated calls run concurrently and the last value posted wins.
        // The refresh flag is forceUpdate || !isFetchMore: a first load passes true, a plain
        // fetch-more passes false, and a forced fetch-more passes true.
        viewModelScope.launch(Dispatchers.Default) {
            // A load that is not a fetch-more starts again from the first page, which replaces the list.
            val successResult = communityUseCase.getPopularMessagesByType(
                streamType,
                forceUpdate || !isFetchMore
            )
            _popularLoadingState.postValue(successResult)
        }
    }

    companion object
}
