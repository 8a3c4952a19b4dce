package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel

import android.util.Pair

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.FilterSortDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCase
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

import timber.log.Timber

/**
 * ViewModel for managing watchlist interactions and communication with UseCase.
 */
@HiltViewModel
class WatchlistViewModel @Inject constructor(
    private val watchlistViewUseCase: WatchlistViewUseCase,
    private val watchlistAnalytics: WatchlistAnalytics
) : ViewModel() {

    /**
     * Mutable flow to hold UI state changes related to watchlist.
     */
    private val stateFlowMutable = MutableSharedFlow<UIState>()

    /**
     * Immutable flow exposing watchlist UI state updates.
     */
    val stateFlow = stateFlowMutable.asSharedFlow()

    /**
     * Mutable flow for notifying UI about watchlist item updates (e.g., rank changes).
     */
    private val updatesFlowMutable = MutableSharedFlow<UIState>()

    /**
     * Immutable flow for listening to watchlist item updates.
     */
    val updatesFlow = updatesFlowMutable.asSharedFlow()

    /**
     * Mutable flow for notifying UI about item removal from watchlist.
     */
    private val removeEventsFlowMutable = MutableSharedFlow<UIState>()

    /**
     * Immutable flow for listening to removal events in watchlist.
     */
    val removeEventsFlow = removeEventsFlowMutable.asSharedFlow()

    /**
     * Tracks the symbol that is currently selected for an action (e.g., removal).
     */
    private var selectedWatchlistItem: WatchlistDomainV2? = null

    /**
     * Replaced as a whole by setSocketWatchlistSymbols. Readers only ever get copies.
     */
    private val socketSymbolList = mutableListOf<String>()

    /**
     * Mutable flow to track symbols for socket-based updates.
     * Emits a list of symbols for which real-time updates are required.
     */
    private val socketSymbolsFlowMutable = MutableSharedFlow<List<String>>()

    /**
     * Immutable flow exposing symbols to be tracked for socket updates.
     */
    val socketSymbolsFlow = socketSymbolsFlowMutable.asSharedFlow()

    /**
     * Mutable flow to emit real-time socket events.
     * This flow is used to notify the UI of new socket updates (e.g., price updates, earnings call updates).
     */
    private val socketEventsFlowMutable = MutableSharedFlow<UIState>()

    /**
     * Immutable flow exposing socket events.
     * This can be observed by the view to update the UI when new events are received from the socket.
     */
    val socketEventsFlow = socketEventsFlowMutable.asSharedFlow()

    /**
     * Indicates whether the socket connection is currently active.
     */
    var socketConnected: Boolean = false

    /**
     * -1 means no selection. Only removeSymbolFromWatchlist and clearSelection change it.
     */
    var selectedPosition: Int = -1
        private set

    /**
     * These lists are public and mutable. applyFilterSort replaces their contents, and setFilter
     * and setSorting change only the selected flags.
     */
    val filterItems = mutableListOf<FilterDomainItem>()
    val sortItems = mutableListOf<WatchlistSortDomainItem>()

    private var filterOption: FilterOption = FilterOption.ALL
    private var sortOption: SortOption = SortOption.A_Z
    /**
     * Holds the (from, to) pair of the last move. It is cleared by clearSelection, and
     * setPendingPositions lets the caller clear or restore it.
     */
    private var pendingPositions: Pair<Int, Int>? = null

    /**
     * Loads the user's watchlist from the use case and notifies UI.
     */
    fun getWatchlist() {
        Timber.tag("HomeFragment").i("Get Watchlist")
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted before the use case result in the same coroutine, so collectors
            // always see it first. With no replay, anything emitted while nobody collects is
            // dropped.
            stateFlowMutable.emit(UIState.Loading())
            stateFlowMutable.emit(watchlistViewUseCase.getUserWatchlist() as UIState)
        }
    }

    /**
     * Initiates the deletion of a symbol from the watchlist.
     *
     * @param pos Position of the item in the adapter
     * @param watchlistDomainV2 The watchlist item to be removed
     */
    fun removeSymbolFromWatchlist(pos: Int, watchlistDomainV2: WatchlistDomainV2) {
        // The selection is stored before the launch, so getSelectedItem and selectedPosition hold
        // the item even before the hasSymbol result is emitted.
        selectedWatchlistItem = watchlistDomainV2
        selectedPosition = pos
        viewModelScope.launch(Dispatchers.IO) {
            removeEventsFlowMutable.emit(
                watchlistViewUseCase.removeSymbolFromWatchlist(watchlistDomainV2.symbol.symbol) as UIState
            )
        }
    }

    /**
     * Clears the current watchlist item selection.
     */
    fun clearSelection() {
        selectedWatchlistItem = null
        selectedPosition = -1
        pendingPositions = null
    }

    fun setFilter(filterOption: FilterOption) {
        // The option and the item flags are set at once, so getSelectedFilter reflects it right
        // away. The use case is updated later on IO.
        this.filterOption = filterOption
        // The item whose option matches becomes the only selected one. If none matches, none
        // is selected.
        filterItems.forEach { it.selected = it.filterOption == filterOption }
        viewModelScope.launch(Dispatchers.IO) {
            watchlistViewUseCase.applyFilter(filterOption)
        }
    }

    fun setSorting(sortOption: SortOption) {
        this.sortOption = sortOption
        sortItems.forEach { it.selected = it.option == sortOption }
        viewModelScope.launch(Dispatchers.IO) {
            watchlistViewUseCase.applySort(sortOption)
        }
    }

    fun getSelectedSort(): SortOption {
        return sortOption
    }

    fun getSelectedFilter(): FilterOption {
        return filterOption
    }

    /**
     * Retrieves the currently selected watchlist item.
     *
     * @return The selected watchlist item, or null if none is selected
     */
    fun getSelectedItem(): WatchlistDomainV2? {
        return selectedWatchlistItem
    }

    /**
     * Reorders the watchlist by moving an item from one position to another.
     *
     * @param fromPosition Source position
     * @param toPosition Destination position
     */
    fun updateWatchlist(fromPosition: Int, toPosition: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is set only once the coroutine runs, not when updateWatchlist returns. It is
            // always set before the move result is emitted, so a collector of updatesFlow can read
            // it.
            pendingPositions = Pair(fromPosition, toPosition)
            updatesFlowMutable.emit(watchlistViewUseCase.moveSymbol(fromPosition, toPosition) as UIState)
        }
    }

    fun applyFilterSort(filterSortDomain: FilterSortDomain) {
        // The first selected entry wins. With none selected, the sort falls back to A_Z, the same
        // as the initial value.
        val selectedSort = filterSortDomain.sortList.find { it.selected }?.option ?: SortOption.A_Z
        this.sortOption = selectedSort
        // The incoming item objects are stored as they are, so setSorting and setFilter later flip
        // selected on those same objects.
        this.sortItems.clear()
        this.sortItems.addAll(filterSortDomain.sortList)

        // The same rule applies here: first selected wins, otherwise ALL.
        val selectedFilter = filterSortDomain.filterList.find { it.selected }?.filterOption ?: FilterOption.ALL
        this.filterOption = selectedFilter
        this.filterItems.clear()
        this.filterItems.addAll(filterSortDomain.filterList)
    }

    fun getFilteredSortedWatchlist() {
        viewModelScope.launch(Dispatchers.IO) {
            // The filter and sort are read when the coroutine runs, so a setFilter or setSorting
            // made in between is picked up.
            stateFlowMutable.emit(
                watchlistViewUseCase.applyFilterAndSort(getSelectedFilter(), getSelectedSort()) as UIState
            )
        }
    }

    fun setSocketWatchlistSymbols(symbols: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val copy = synchronized(socketSymbolList) {
                socketSymbolList.clear()
                socketSymbolList.addAll(symbols)
                socketSymbolList.toList()
            }
            // A copy is emitted so a later clear and refill of the backing list does not alter a
            // list already handed to collectors.
            socketSymbolsFlowMutable.emit(copy)
        }
    }

    fun getSocketSymbolList() = synchronized(socketSymbolList) { socketSymbolList.toList() }

    fun trackWatchlistFilter(selectedFilter: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistFilter(selectedFilter)
        }
    }

    fun trackSortWatchlist(sortType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackSortWatchlist(sortType)
        }
    }

    fun trackCommonWatchlistEvent(event: WatchlistAnalyticsEvents) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackCommonWatchlistEvent(event)
        }
    }

    fun getPendingPositions(): Pair<Int, Int>? {
        return pendingPositions
    }

    fun setPendingPositions(pendingPositions: Pair<Int, Int>?) {
        this.pendingPositions = pendingPositions
    }

    // Socket related

    /**
     * Processes new price data received via the socket and updates the UI accordingly.
     *
     * @param symbolQuoteV2PriceDTO The price data received from the socket.
     */
    fun onPriceDataReceived(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
    ) {
        // Each update gets its own coroutine on IO, so two quick updates are not guaranteed to be
        // emitted in the order they arrived.
        viewModelScope.launch(Dispatchers.IO) {
            socketEventsFlowMutable.emit(
                watchlistViewUseCase.updatePrice(symbolQuoteV2PriceDTO) as UIState
            )
        }
    }

    /**
     * Listens to global app events using a reactive Flow from GlobalEventBus.
     * A STAppEvents.RemoveSymbolFromWatchlist event emits the use case result to the removal flow,
     * a STAppEvents.AddSymbolToWatchlistV2 event emits the use case result to the updates flow,
     * and any other event is only logged.
     */
    private fun observeGlobalEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            // Collection lasts until viewModelScope is cancelled, so there is one bus subscription
            // for the ViewModel's lifetime.
            GlobalEventBus.eventFlow.collect { event ->
                Timber.tag("WatchlistViewModel").i("Global event received : $event")
                // Filters for a specific type of event and process it
                when (event) {
                    is STAppEvents.RemoveSymbolFromWatchlist -> {
                        Timber.tag("WatchlistViewModel")
                            .i("Remove symbol from watchlist event received : ${event.symbol}")
                        // Removals from the global bus land on the same flow as removals started
                        // in this screen, so one collector handles both.
                        removeEventsFlowMutable.emit(watchlistViewUseCase.refreshSymbol(event.symbol) as UIState)
                    }

                    is STAppEvents.AddSymbolToWatchlistV2 -> {
                        Timber.tag("WatchlistViewModel").i("Remove symbol from watchlist event received : ${event.symbolDTOV2.symbol}")
                        updatesFlowMutable.emit(watchlistViewUseCase.addSymbolToView(event.symbolDTOV2) as UIState)
                    }

                    else -> {
                        Timber.tag("WatchlistViewModel").i("Unknown event received : $event")
                    }
                }
            }
        }
    }

    /**
     * This init comes after every flow property because initializers run in declaration order.
     * Moved above them, the IO coroutine could reach a flow that is still null.
     */
    init {
        observeGlobalEvents()
    }

    /**
     * Handles the earnings call event received from the socket.
     * @param earningsCallSocketUpdate The earnings call event data received from the socket.
     */
    fun onEarningsCallEventReceived(earningsCallSocketUpdate: EarningsCallSocketEventUpdate) {
        Timber.tag("WatchlistViewModel")
            .i("Earnings call event received : $earningsCallSocketUpdate")
        viewModelScope.launch(Dispatchers.IO) {
            socketEventsFlowMutable.emit(
                watchlistViewUseCase.handleEarningsCallUpdate(
                    earningsCallSocketUpdate
                ) as UIState
            )
        }
    }

    /**
     * Handles the earnings call remove event received from the socket.
     *
     * @param earningsCallSocketRemoveData The earnings call remove event data received from the socket.
     */
    fun onEarningsCallRemoveEventReceived(earningsCallSocketRemoveData: EarningsCallSocketRemoveData) {
        Timber.tag("WatchlistViewModel")
            .i("Earnings call remove event received : $earningsCallSocketRemoveData")
        viewModelScope.launch(Dispatchers.IO) {
            socketEventsFlowMutable.emit(
                watchlistViewUseCase.handleEarningsCallRemove(
                    earningsCallSocketRemoveData
                ) as UIState
            )
        }
    }

    companion object
}
