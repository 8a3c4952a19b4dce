/*
 * Backs the Discover screen: it runs watchlist add and remove calls, earnings-calendar sorting and
 * a search feature check in viewModelScope, and publishes each result through its own LiveData for
 * the screen to observe. Watchlist changes post a Loading state first and the use case's UIState
 * afterwards. Analytics calls are fire-and-forget launches that return nothing to the caller. The
 * new-watchlist flag is read once in init and kept in a plain field, so its getter returns false
 * until that coroutine has finished.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase
import org.pelnenex.android.activity.explore.analytics.analytics.ExploreAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.calendar.CalendarResponse
import org.pelnenex.android.activity.search.usecase.SearchUseCase
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdLocation
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalytics
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsEvents
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsLocation

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val earningsCalendarUseCase: EarningsCalendarSortUseCase,
    private val whoToFollowAnalytics: WhoToFollowAnalytics,
    private val searchUseCase: SearchUseCase,
    private val watchListUseCase: WatchListUseCase,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val exploreAnalytics: ExploreAnalytics,
    private val geminiAdAnalytics: GeminiAdAnalytics
): ViewModel() {

    /**
     * Starts false and is overwritten by whichever write comes last: the init coroutine or a
     * caller of setNewWatchlistEnabled.
     */
    private var newWatchlistEnabled = false
    private val _calendarResult = MutableLiveData<CalendarEvent?>()
    val calendarResult: MutableLiveData<CalendarEvent?> = _calendarResult
    private val _bifurcatedSearch = MutableLiveData<Boolean?>()
    val bifurcatedSearchEnabled: MutableLiveData<Boolean?> = _bifurcatedSearch

    private val _addToWatchlistState = MutableLiveData<UIState<Boolean>?>()
    val addToWatchlistState: LiveData<UIState<Boolean>?> = _addToWatchlistState

    private val _removeFromWatchlistState = MutableLiveData<UIState<Boolean>?>()
    val removeFromWatchlistState: LiveData<UIState<Boolean>?> = _removeFromWatchlistState

    init {
        fetchNewWatchlistFeatureFlag()
    }
    /**
     * Launched on viewModelScope's default main dispatcher rather than IO, so the flag is written
     * on the main thread, but only after the use case call completes.
     */
    private fun fetchNewWatchlistFeatureFlag() {
        viewModelScope.launch {
            val result = watchListUseCase.isNewWatchlistEnabled()
            setNewWatchlistEnabled(result)
        }
    }

    fun trackWatchListRemove(symbol: String) {
        viewModelScope.launch (Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistUpdate(symbol, WatchlistAnalyticsConstants.REMOVE, WatchlistUpdateSource.DISCOVER)
        }
    }
    fun trackExplorePageView() {
        viewModelScope.launch (Dispatchers.IO) {
            exploreAnalytics.trackExplorePageView()
        }
    }
    /**
     * Calling this twice quickly starts two independent coroutines, so their results may arrive in
     * either order.
     */
    fun addSymbolToWatchList(symbol: String) {
        // postValue defers delivery to the main thread; if the result is posted before the main
        // thread handles this Loading, observers receive only the result.
        _addToWatchlistState.postValue(UIState.Loading())
        viewModelScope.launch (Dispatchers.IO) {
            val result = watchListUseCase.addSymbolToWatchList("", symbol)
            _addToWatchlistState.postValue(result)
        }
    }
    fun trackGeminiAdClick(){
        viewModelScope.launch {
            geminiAdAnalytics.trackAdClick(GeminiAdLocation.EXPLORE_TRENDING)
        }
    }

    fun sortCalendarResponseByWatchlist(
        calendarResponse: CalendarResponse,
        watchlistSymbols: List<Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The country code is reduced to a single boolean, so every country other than "IN" is
            // sorted the same way.
            val isIndia = LocaleManager.getCountryCode() == "IN"
            val calendarResult = earningsCalendarUseCase.sortByWatchlist(calendarResponse, watchlistSymbols,isIndia)
            // A null from the use case is posted unchanged, since the LiveData type allows it.
            _calendarResult.postValue(calendarResult)
        }
    }

    /**
     * Each call runs a fresh check and posts its result, which may be null; it is not cached here.
     */
    fun checkBifurcatedSearchEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            _bifurcatedSearch.postValue(searchUseCase.isBifurcatedSearchEnabled())
        }
    }
    fun getNewWatchlistEnabled(): Boolean {
        return newWatchlistEnabled
    }

    /**
     * Mirrors addSymbolToWatchList, with its own LiveData so add and remove states never overwrite
     * each other.
     */
    fun removeSymbolFromWatchList(symbol: String) {
        _removeFromWatchlistState.postValue(UIState.Loading())
        viewModelScope.launch (Dispatchers.IO) {
            val result = watchListUseCase.removeSymbolFromWatchList("", symbol)
            _removeFromWatchlistState.postValue(result)
        }
    }
    /**
     * Public and also used by the init coroutine, so a value set by a caller may later be replaced
     * by the fetched flag.
     */
    fun setNewWatchlistEnabled(newWatchlistEnabled: Boolean) {
        this.newWatchlistEnabled = newWatchlistEnabled
    }

    fun trackWhoToFollowAnalytics(
        event: WhoToFollowAnalyticsEvents,
        location: WhoToFollowAnalyticsLocation
    ) {
        viewModelScope.launch (Dispatchers.IO) {
            whoToFollowAnalytics.trackEvent(event, location)
        }
    }

    /**
     * Only records analytics with DISCOVER as the source; the watchlist itself is changed by
     * addSymbolToWatchList.
     */
    fun trackWatchListAdd(symbol: String) {
        viewModelScope.launch (Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistUpdate(symbol, WatchlistAnalyticsConstants.ADD, WatchlistUpdateSource.DISCOVER)
        }
    }
}
