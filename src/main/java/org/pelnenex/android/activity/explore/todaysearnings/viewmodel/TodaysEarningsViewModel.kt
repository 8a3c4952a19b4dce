/*
 * Keeps today's earnings list and pushes it, and live quote updates to it, to observers through
 * LiveData. A fetch stores the domain on success and then posts the state. Each incoming quote is
 * run through the use case against the current list, and the returned item replaces the matching
 * entry before a socket update is posted. Socket subscriptions are rebuilt from trending symbols,
 * plus the current earnings item strings when asked. Quote handling and subscription rebuilds
 * share one mutex, so they run one at a time; earnings items are only included if a fetch has
 * already stored data.
 */
package org.pelnenex.android.activity.explore.todaysearnings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsDomain
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsSocketUIState
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsUIState
import org.pelnenex.android.activity.explore.todaysearnings.usecase.TodaysEarningsUseCase
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

@HiltViewModel
class TodaysEarningsViewModel @Inject constructor(
    private val useCase: TodaysEarningsUseCase,
    private val socket: STSocketV3
) : ViewModel() {

    companion object

    /**
     * Reads the current earningsData, so before any successful fetch it passes null to the use
     * case.
     */
    fun getItems(): List<String> = useCase.listItems(earningsData)

    /**
     * Replaced as a whole, by a fetch or by updateItem through copy, and never changed in place.
     */
    private var earningsData: TodaysEarningsDomain? = null

    private val mutableState = MutableLiveData<UIState>()
    val state: LiveData<UIState> = mutableState
    private val mutableSocketState: MutableLiveData<TodaysEarningsSocketUIState?> = MutableLiveData()
    val socketState: LiveData<TodaysEarningsSocketUIState?> = mutableSocketState

    /**
     * The set drops symbols that appear both as trending and as earnings items, and keeps
     * insertion order: trending [A, B] with items [B, C] gives [A, B, C].
     */
    private val socketSymbols: LinkedHashSet<String> = LinkedHashSet()
    private val mutex = Mutex()
    fun fetchTodaysEarnings(maxItems: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val state = useCase.fetchTodaysEarnings(maxItems)
            // Other states leave the previous list in place, yet they are still posted below.
            if (state is TodaysEarningsUIState.TodaysEarningsSuccess) {
                earningsData = state.domain
            }
            // Posted after earningsData is set, so an observer that calls getItems sees the new
            // list. postValue is needed because this runs on an IO thread; setValue may only be
            // called on the main thread.
            mutableState.postValue(state)
        }
    }

    fun onTodaysEarningsSymbolPriceDataReceived(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // Locked, so concurrent quotes each read the list the previous one wrote.
            mutex.withLock {
                // When the use case returns null, nothing is stored or posted.
                useCase.processSymbolQuote(symbolQuoteV2PriceDTO, earningsData)?.let {
                    val (todaysEarningsItem, symbolName) = it

                    // The list is updated before posting, so an observer that calls getItems sees
                    // the new item.
                    updateItem(symbolName, todaysEarningsItem)
                    mutableSocketState.postValue(
                        TodaysEarningsSocketUIState.TodaysEarningsSocketUpdate(
                            todaysEarningsItem,
                            symbolName
                        )
                    )
                }
            }
        }
    }

   //for trending index
    fun setSocketSymbols(trendingIndexSymbols: List<String>) {
        // Passes false, so only the trending symbols are subscribed.
        setSocketSymbols(trendingIndexSymbols, false)
    }

    fun setSocketSymbols(trendingIndexSymbols: List<String>, shouldTrackEarnings : Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                // Cleared first, so symbols from an earlier call are not passed on again.
                socketSymbols.clear()
                socketSymbols.addAll(trendingIndexSymbols)

                if (shouldTrackEarnings)
                    socketSymbols.addAll(getItems())

                // toList hands the socket a separate list that a later clear does not touch.
                socket.subscribeSymbols(socketSymbols.toList())

            }
        }
    }

    /**
     * Rebuilds the list with every item whose symbol equals symbolName swapped for updatedItem. If
     * none match, the contents stay the same, and if no data is loaded, nothing happens.
     */
    private fun updateItem(symbolName: String, updatedItem: TodaysEarningsItem) {
        earningsData?.let { domain ->
            earningsData = domain.copy(
                todaysEarnings = domain.todaysEarnings.map {
                    if (it.symbol == symbolName) {
                        updatedItem
                    } else {
                        it
                    }
                }
            )
        }
    }
}
