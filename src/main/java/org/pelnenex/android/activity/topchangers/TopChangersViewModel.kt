/*
 * A Hilt-injected ViewModel that loads top changers for a given type and the current region, adds
 * and removes watchlist symbols, and reports those watchlist changes to analytics. Each load, add
 * or remove first posts a Loading state to its own LiveData. It then runs the use case on the IO
 * dispatcher inside viewModelScope and posts the raw result to that same LiveData. The selected
 * type is kept in SavedStateHandle under one key that the setter and getter share.
 */
package org.pelnenex.android.activity.topchangers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.topchangers.model.TopChangersType
import org.pelnenex.android.activity.topchangers.usecase.TopChangersUseCase

/**
 * ViewModel to handle Top Changers
 */
@HiltViewModel
class TopChangersViewModel @Inject constructor(
    private val watchListUseCase: WatchListUseCase,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val topChangersUseCase: TopChangersUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Shared by setTopChangerType and getTopChangerType; changing it means a type stored under the
     * old key is no longer found.
     */
    private val topChangerTypeKey = "topChangerType"

    /**
     * Typed as Any because it holds both a UIState.Loading and whatever addSymbol returns, so
     * observers must check the runtime type.
     */
    private val watchListAddState = MutableLiveData<Any>()
    val addSymbolResult: LiveData<Any> = watchListAddState

    private val watchListRemoveState = MutableLiveData<Any>()
    val removeSymbolResult: LiveData<Any> = watchListRemoveState

    private val topChangersState = MutableLiveData<Any>()
    val topChangersResult: LiveData<Any> = topChangersState

    /**
     * Add a symbol to the user's watchlist
     *
     * @params symbol - symbol to add
     */
    fun addSymbolToWatchList(symbol: String, id: Int) {
        // postValue can be called from any thread, but it coalesces values: if the result is
        // posted before the main thread runs, observers may see only the result and never Loading.
        watchListAddState.postValue(org.pelnenex.android.activity.common.UIState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = watchListUseCase.addSymbol("", symbol, id)
            watchListAddState.postValue(result)
        }
    }

    /**
     * Fetch the top changer type
     */
    fun getTopChangerType(): TopChangersType? {
        // Returns null until setTopChangerType has stored a type under this key.
        return savedStateHandle.get(topChangerTypeKey)
    }

    fun loadTopChangers(type: TopChangersType) {
        topChangersState.postValue(org.pelnenex.android.activity.common.UIState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // The region is read when the coroutine runs, not when the screen opens, so a region
            // change affects the next load.
            val locale = LocaleManager.getRegionCode()
            val result = topChangersUseCase.getTopChangers(type, locale)
            topChangersState.postValue(result)
        }
    }

    /**
     * Remove a symbol from a user's watchlist
     *
     * @params symbol - symbol to remove
     */
    fun removeSymbolFromWatchList(symbol: String, id: Int) {
        // Remove has its own LiveData, so add and remove results never overwrite each other.
        watchListRemoveState.postValue(org.pelnenex.android.activity.common.UIState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = watchListUseCase.removeSymbol("", symbol, id)
            watchListRemoveState.postValue(result)
        }
    }

    /**
     * Cache the top changers type.
     *
     * @params type - top changers type
     */
    fun setTopChangerType(type: TopChangersType) {
        savedStateHandle.set(topChangerTypeKey, type)
    }

    /**
     * Track addition to watchlist from top changers
     *
     * @params symbol - watchlist symbol
     */
    fun trackWatchListAdd(symbol: String) {
        // Fire-and-forget: nothing is posted, so callers never see whether tracking succeeded.
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistChange(
                symbol,
                WatchlistAnalyticsConstants.ADD,
                WatchlistUpdateSource.TOP_CHANGERS
            )
        }
    }

    /**
     * Track removal from watchlist from top changers
     *
     * @params symbol - watchlist symbol
     */
    fun trackWatchListRemove(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistChange(
                symbol,
                WatchlistAnalyticsConstants.REMOVE,
                WatchlistUpdateSource.TOP_CHANGERS
            )
        }
    }
}
