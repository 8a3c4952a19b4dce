/*
 * Exposes search, prefill, watchlist and follow actions to the UI as LiveData backed by
 * SearchUseCase. Each public method cancels the still-running job in its slot, launches a new
 * coroutine on the IO dispatcher in viewModelScope, and posts the use case result to a LiveData.
 * Search and prefill share one job slot and one LiveData, so starting either cancels an unfinished
 * run of the other.
 */
package org.pelnenex.android.activity.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.search.model.SearchQueryTypes
import org.pelnenex.android.activity.search.usecase.SearchUseCase

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase
) : ViewModel() {

    private val _groupedResults = MutableLiveData<Any?>()
    val groupedResults: LiveData<Any?> = _groupedResults
    private val _pricePredictionResults = MutableLiveData<Any?>()
    val pricePredictionResults: LiveData<Any?> = _pricePredictionResults
    private val _watchlistStatus = MutableLiveData<Any?>()
    private val watchlistStatus: LiveData<Any?> = _watchlistStatus
    private val _watchlistResult = MutableLiveData<Any?>()
    val watchlistResult: LiveData<Any?> = _watchlistResult
    /**
     * Lateinit because no job exists until the first call; the isInitialized checks below avoid
     * the exception that reading an unset lateinit property throws.
     */
    lateinit var groupedResultsJob: Job
    lateinit var groupedResultsForPricePredictionJob: Job
    lateinit var watchlistActionJob: Job
    lateinit var followUserActionJob: Job

    fun addRemoveFromWatchlist(symbol: String, isWatching: Boolean) {
        // Cancelling an active job first means rapid repeated calls leave only the latest request
        // running; a job that has already finished is simply replaced.
        if (::watchlistActionJob.isInitialized && watchlistActionJob.isActive) {
            watchlistActionJob.cancel()
        }
        watchlistActionJob = this.viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setting value directly, since this runs on an IO thread and
            // LiveData only allows synchronous setting on the main thread.
            _watchlistResult.postValue(searchUseCase.updateWatchlist(symbol, isWatching))
        }
    }

    fun followUnfollowUser(id: Int, followAction: Boolean) {
        if (::followUserActionJob.isInitialized && followUserActionJob.isActive) {
            followUserActionJob.cancel()
        }

        followUserActionJob = this.viewModelScope.launch(Dispatchers.IO) {
            _watchlistResult.postValue(searchUseCase.followUser(id, followAction))
        }
    }

    fun getGroupedSearchResults(query: String, queryTypes: List<SearchQueryTypes>?) {
        if (::groupedResultsJob.isInitialized && groupedResultsJob.isActive) {
            groupedResultsJob.cancel()
        }
        groupedResultsJob = this.viewModelScope.launch(Dispatchers.IO) {
            _groupedResults.postValue(searchUseCase.searchSymbols(query, queryTypes))
        }
    }

    /**
     * Restricts the search to crypto and stocks and uses its own job and LiveData, so it neither
     * cancels nor overwrites the grouped search results.
     */
    fun getGroupedSearchResultsForPricePrediction(query: String) {
        if (::groupedResultsForPricePredictionJob.isInitialized && groupedResultsForPricePredictionJob.isActive) {
            groupedResultsForPricePredictionJob.cancel()
        }
        groupedResultsForPricePredictionJob = this.viewModelScope.launch(Dispatchers.IO) {
            _pricePredictionResults.postValue(
                searchUseCase.searchSymbols(query, listOf(SearchQueryTypes.CRYPTO,SearchQueryTypes.STOCKS))
            )
        }
    }

    fun getSearchPrefill(showRecentlyViewed: Boolean) {
        if (::groupedResultsJob.isInitialized && groupedResultsJob.isActive) {
            groupedResultsJob.cancel()
        }
        groupedResultsJob = this.viewModelScope.launch(Dispatchers.IO) {
            _groupedResults.postValue(searchUseCase.fetchSearchPrefill(showRecentlyViewed))
        }
    }
}
