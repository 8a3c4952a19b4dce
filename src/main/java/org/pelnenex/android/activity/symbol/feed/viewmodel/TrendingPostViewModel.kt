/*
 * Backs the trending-post filter screen: preferences are loaded and saved through
 * TrendingPostUseCase on Dispatchers.Default, each result posted to a LiveData after a Loading
 * state. Conversions and the active-filter count are computed directly, and analytics calls are
 * fired without waiting.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostEvent
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostTriggerLocation
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.usecase.TrendingPostUseCase

@HiltViewModel
class TrendingPostViewModel @Inject constructor(
    private val trendingAnalytics: TrendingPostAnalytics,
    private val trendingPostUseCase: TrendingPostUseCase
): ViewModel() {

    private val mutablePostFilterState = MutableLiveData<UIState>()
    val postFilterState: LiveData<UIState> = mutablePostFilterState

    private val mutableRemoteFilterState = MutableLiveData<UIState>()
    val remoteFilterState: LiveData<UIState> = mutableRemoteFilterState

    private val mutableActiveFilterCount = MutableLiveData<Int>()
    val activeFilterCount: LiveData<Int> = mutableActiveFilterCount

    fun getPostFilterPreferences() {
        viewModelScope.launch(Dispatchers.Default) {
            // Both values are posted from a background thread; if the fetch finishes before the
            // main thread dispatches, LiveData keeps only the latest posted value, so observers
            // may never see Loading.
            mutablePostFilterState.postValue(UIState.Loading())
            mutablePostFilterState.postValue(trendingPostUseCase.fetchFilterPreference())
        }
    }

    /**
     * Suspend, so this runs in the caller's coroutine context with no dispatcher switch here.
     */
    suspend fun fetchTrendingFilters() = trendingPostUseCase.loadTrendingStream()

    suspend fun fetchFeedFilters() = trendingPostUseCase.loadTrendingPosts()

    fun buildSelectedFilters(filters: List<String>?): SelectedFilters = trendingPostUseCase.toSelectedFilters(filters)

    /**
     * Unlike the other updaters, this computes the count on the calling thread; postValue lets it
     * be called from any thread.
     */
    fun updateActiveFilterCount(selectedFilters: SelectedFilters) {
        mutableActiveFilterCount.postValue(trendingPostUseCase.countActiveFilters(selectedFilters))
    }

    fun updateRemoteFilters(selectedFilters: SelectedFilters) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableRemoteFilterState.postValue(UIState.Loading())
            // Same Loading-then-result sequence as getPostFilterPreferences, so Loading can be
            // skipped the same way.
            mutableRemoteFilterState.postValue(trendingPostUseCase.updateFilterPreference(selectedFilters))
        }
    }

    fun postResetStreamSettingsAnalytics() {
        viewModelScope.launch(Dispatchers.Default) {
            trendingAnalytics.postResetStreamSettings()
        }
    }

    /**
     * When the caller omits added, null is passed to the analytics call.
     */
    fun postTrendingFilterAnalyticsEvent(event: TrendingPostEvent, added: Boolean? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            trendingAnalytics.postTrendingFilter(event, added)
        }
    }

    fun postTrendingFilterClickedAnalyticsEvent(location: TrendingPostTriggerLocation) {
        viewModelScope.launch(Dispatchers.Default) {
            trendingAnalytics.postTrendingPostClicked(location)
        }
    }

    /**
     * Omitted labels reach the analytics call as null, and the event type is always
     * FEED_FILTER_UPDATE.
     */
    fun updateFilterLabels(sentimentLabel: String? = null, feedLabel: String? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            trendingAnalytics.postTrendingFilterSelected(TrendingPostEvent.FEED_FILTER_UPDATE, sentimentLabel, feedLabel)
        }
    }

}
