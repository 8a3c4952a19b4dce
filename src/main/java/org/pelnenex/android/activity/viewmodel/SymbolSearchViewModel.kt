/*
 * Backs a symbol search screen where the user searches symbols and adds them to or removes them
 * from the watchlist. Results live in a StateFlow: a blank query shows a cached list of
 * top-watched symbols, and any other query shows API search results. Each item's isInWatchlist
 * flag comes from watchlistSymbolSet, which init fills from the current user and the watchlist
 * calls keep current. Failures clear the item's loading flag and go out as one-shot error events
 * on events.
 */
package org.pelnenex.android.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.trending.usecase.TrendingSymbolsForSearchUseCase
import org.pelnenex.android.activity.model.symbol.SymbolSearchEvent
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.api.SymbolApi
import org.pelnenex.android.activity.network.api.UserApi

import retrofit2.HttpException

import timber.log.Timber

@HiltViewModel
class SymbolSearchViewModel @Inject constructor(
    private val symbolUtils: SymbolUtilsV2,
    private val trendingUseCase: TrendingSymbolsForSearchUseCase
) : ViewModel() {
    /**
     * Symbols known to be in the user's watchlist. It decides isInWatchlist for search and popular
     * items and filters the first popular list.
     */
    private val watchlistSymbolSet = hashSetOf<String>()
    private val _searchResultsflow = MutableStateFlow<List<SymbolSearchResultItem>>(emptyList())
    val searchResults: StateFlow<List<SymbolSearchResultItem>> = _searchResultsflow


    private val _searchLoadingflow = MutableStateFlow(true)
    val searchLoading: StateFlow<Boolean> = _searchLoadingflow

    private val _popularLoadingflow = MutableStateFlow(true)
    val popularLoading: StateFlow<Boolean> = _popularLoadingflow

    private val _eventsflow = MutableSharedFlow<SymbolSearchEvent>()
    val events: SharedFlow<SymbolSearchEvent> = _eventsflow

    private val _newSearchEnabledLiveData = MutableLiveData<Boolean>()
    val newSearchEnabled: LiveData<Boolean> = _newSearchEnabledLiveData

    private val _defaultSymbolsLiveData = MutableLiveData<Any?>()
    val defaultSymbols: LiveData<Any?> = _defaultSymbolsLiveData

    /**
     * Set only after a successful top-watched fetch; later blank queries reuse it without a
     * network call.
     */
    private var cachedPopularSymbols: List<SymbolSearchResultItem>? = null

    /**
     * The current search coroutine, cancelled when a new query arrives.
     */
    private var fetchJob: Job? = null

    private fun replaceSearchResult(
        oldItem: SymbolSearchResultItem, newItem: SymbolSearchResultItem
    ) {
        // Items are matched by symbol, not by equality, and a new list is built so the StateFlow
        // sees a changed value. For example, replacing A with A(isLoading = true) in [A, B] gives
        // [A', B].
        val index = _searchResultsflow.value.map {
            if (it.symbol == oldItem.symbol) newItem else it
        }
        _searchResultsflow.value = index
    }

    private suspend fun emitErrorEvent(throwable: Throwable) {
        Timber.e(throwable)

        // HTTP errors carry the message from NetworkManager.getError. A failed host lookup maps to
        // the network error string, and anything else maps to the unknown error string.
        val event = when (throwable) {
            is HttpException -> {
                SymbolSearchEvent.StringErrorEvent(
                    NetworkManager.getError(throwable)
                )
            }
            is UnknownHostException -> {
                SymbolSearchEvent.StringResourceErrorEvent(
                    R.string.error_message_network
                )
            }
            else -> {
                SymbolSearchEvent.StringResourceErrorEvent(
                    R.string.error_message_unknown
                )
            }
        }
        // The shared flow has no replay, so an error emitted while nothing collects events is
        // lost.
        _eventsflow.emit(event)
    }

    private fun sendWatchlistAnalytics(symbol: String, action: String) {
        // The watchlist count is read from the current user at call time.
        val map = hashMapOf<String, String>(
            Pair("Action", action),
            Pair("Symbol", symbol),
            Pair("Context", "Watchlist Picker"),
            Pair("Watchlist Count", "${STApplication.getCurrentUser().watchlist.symbols.size}")
        )
        Analytics.trackEvent("Update Watchlist", map)
        Analytics.onWatchlistUpdated()
    }

    fun setSearchResults(defaultSearchSymbols: List<SymbolSearchResultItem>) {
        _searchResultsflow.value = defaultSearchSymbols
    }


    init {
        // init comes after watchlistSymbolSet is declared, so the set already exists when it is
        // filled here. A missing user or watchlist leaves it empty.
        STApplication.getCurrentUser()?.watchlist?.symbols?.map { it.symbol }?.let {
            watchlistSymbolSet.addAll(it)
        }
    }

    fun addToWatchlist(symbolToAdd: SymbolSearchResultItem) {

        viewModelScope.launch {
            try {
                // The item shows a loading state while the request runs. The original item is kept
                // so the catch block can restore it by symbol.
                val updatingItem = symbolToAdd.copy(
                    isLoading = true
                )
                replaceSearchResult(symbolToAdd, updatingItem)
                val result = UserApi.addSymbolToWatchlist(
                    "",
                    symbolToAdd.symbol
                )
                val newWatchlistSymbol = symbolUtils.toSymbolDTOV2(result.symbols?.get(0))

                // The global event goes out only when the response converts to a non-null DTO. The
                // local set, analytics and item update follow either way.
                if (newWatchlistSymbol != null) GlobalEventBus.post(
                    STAppEvents.AddSymbolToWatchlistV2(newWatchlistSymbol)
                )
                val addedWatchlistSymbol = result.symbols[0].symbol
                watchlistSymbolSet.add(addedWatchlistSymbol)
                sendWatchlistAnalytics(addedWatchlistSymbol, "Add")
                val updatedItem = updatingItem.copy(isInWatchlist = true, isLoading = false)
                replaceSearchResult(updatingItem, updatedItem)

            } catch (throwable: Throwable) {
                // On any failure the loading flag is cleared, isInWatchlist keeps its old value
                // and an error event is emitted.
                val updatingItem = symbolToAdd.copy(
                    isLoading = false
                )
                replaceSearchResult(symbolToAdd, updatingItem)
                emitErrorEvent(throwable)
            }
        }
    }

    fun fetchFilteredSymbols(query: String) {
        _searchLoadingflow.value = true
        // Cancelling the previous search keeps an older, slower query from overwriting the results
        // of the newer one.
        fetchJob?.cancel()

        fetchJob = viewModelScope.launch {
            try {

                // Whitespace-only queries count as blank and show the popular list instead of
                // searching.
                if (query.isBlank()) {
                    _popularLoadingflow.value = true
                    val popularlist = getPopularSymbols()
                    _searchResultsflow.value = popularlist
                    _searchLoadingflow.value = false
                    _popularLoadingflow.value = false

                } else {
                    val searchResponse = SymbolApi.searchSymbols(query = query)
                        ?: throw Exception()
                    _searchLoadingflow.value = false
                    _popularLoadingflow.value = false

                    _searchResultsflow.value =
                        searchResponse.results.toSet().map {
                            SymbolSearchResultItem(
                                symbol = it.symbol,
                                title = it.title,
                                isInWatchlist = watchlistSymbolSet.contains(it.symbol),
                                isLoading = false
                            )

                        }
                }
            } catch (throwable: Throwable) {
                // Cancellation caused by a newer query is rethrown, so it neither clears the
                // loading flag nor shows an error.
                if (throwable is CancellationException) throw throwable
                _searchLoadingflow.value = false
                emitErrorEvent(throwable)
            }
        }
    }

    fun getDefaultSearchSymbols() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both values are posted from the IO thread. If the second is posted before the main
            // thread delivers the first, observers see only the trending result.
            _defaultSymbolsLiveData.postValue(UIState.Loading())
            _defaultSymbolsLiveData.postValue(
                trendingUseCase.getFilterBasedDefaultTrendingSymbols()
            )
        }
    }

    suspend fun getPopularSymbols(): List<SymbolSearchResultItem> {
        val cachedList = cachedPopularSymbols
        // A symbol added since the first fetch stays listed but is flagged. For example, cached
        // [X, Y] after adding X gives [X(true), Y(false)].
        if (cachedList != null) {
            // Reuse the cached list, refreshing each item's watchlist state
            return cachedList.map {
                it.copy(
                    isInWatchlist = watchlistSymbolSet.contains(it.symbol)
                )
            }
        }
        val topWatchedResponse =
            UserApi.getTopWatched()
                ?: throw Exception()

        // The first fetch leaves out symbols already in the watchlist, and that filtered list
        // becomes the cache.
        val filteredList =
            topWatchedResponse.topWatched

                .filter { !watchlistSymbolSet.contains(it.symbol) }
                .map {
                    SymbolSearchResultItem(
                        it.symbol,
                        it.title,
                        false,
                        false
                    )
                }
        cachedPopularSymbols = filteredList
        return filteredList
    }

    fun isNewSymbolSearchFFEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            _newSearchEnabledLiveData.postValue(trendingUseCase.getCryptotwitsSymbols())
        }
    }

    fun removeFromWatchlist(symbolToRemove: SymbolSearchResultItem) {

        viewModelScope.launch {
            try {
                val watchlistRemoveItem = symbolToRemove.copy(
                    isLoading = true
                )
                replaceSearchResult(symbolToRemove, watchlistRemoveItem)
                val result = UserApi.removeSymbolFromWatchlist(
                    "",
                    symbolToRemove.symbol
                )
                val removedWatchlistSymbol = result.symbols[0].symbol
                // The removal event is posted only for a non-null symbol from the response.
                removedWatchlistSymbol?.let {
                    GlobalEventBus.post(
                        STAppEvents.RemoveSymbolFromWatchlist(removedWatchlistSymbol)
                    )
                }
                watchlistSymbolSet.remove(removedWatchlistSymbol)
                sendWatchlistAnalytics(removedWatchlistSymbol, "Remove")
                val updatedItem =
                    watchlistRemoveItem.copy(
                        isInWatchlist = false,
                        isLoading = false
                    )
                replaceSearchResult(watchlistRemoveItem, updatedItem)

            } catch (throwable: Throwable) {
                // On failure the item stops loading and keeps its watchlist flag, and the error
                // goes to events.
                val watchlistRemoveItem = symbolToRemove.copy(
                    isLoading = false
                )
                replaceSearchResult(symbolToRemove, watchlistRemoveItem)
                emitErrorEvent(throwable)
            }
        }
    }

}
