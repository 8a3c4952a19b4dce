/*
 * Keeps the earnings returned by the use case in a cache and passes it to the screen through two
 * LiveData streams, one for whole-page UI states and one for single-item socket updates.
 * fetchTodaysEarnings fills the cache. Price messages then patch it item by item, and
 * setSocketSymbols reads it to choose socket subscriptions. Work runs on the IO dispatcher, so
 * results are published with postValue. A mutex keeps price updates and socket-symbol rebuilds
 * from overlapping.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.socket.STSocketV2
import javax.inject.Inject

@HiltViewModel
class TodaysEarningsViewModel @Inject constructor(
    private val todaysEarningsUseCase: TodaysEarningsUseCase
) : ViewModel() {

    companion object

    /**
     * Null until a fetch succeeds; each later successful fetch replaces it whole.
     */
    private var todaysEarnings: TodaysEarningsDomain? = null

    private val mutableUiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = mutableUiState

    private val mutableTodaysEarningsSocketUpdates =
        MutableLiveData<TodaysEarningsSocketUIState.TodaysEarningsSocketUpdate>()
    val handleTodaysEarningsSocketUpdates: LiveData<TodaysEarningsSocketUIState.TodaysEarningsSocketUpdate> =
        mutableTodaysEarningsSocketUpdates

    private val socketSymbols = mutableSetOf<String>()
    private val mutex = Mutex()

    /**
     * Builds a new list through copy, swapping in the updated item for every entry with a matching
     * symbol; if nothing is cached, the value stays null.
     */
    private fun updateEarningsItem(symbolName: String, updatedItem: TodaysEarningsItem) {
        todaysEarnings = todaysEarnings?.let { earnings ->
            val updated = earnings.todaysEarnings.map { item ->
                if (item.symbol == symbolName) updatedItem else item
            }
            earnings.copy(todaysEarnings = updated)
        }
    }

    fun fetchTodaysEarnings(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val todayState = todaysEarningsUseCase.fetchEarnings(page)
            // Only a success is cached, so a failed fetch keeps the earlier data while its state
            // is still posted.
            if (todayState is TodaysEarningsUIState.TodaysEarningsSuccess) {
                todaysEarnings = todayState.domain
            }
            mutableUiState.postValue(todayState)
        }
    }

    fun todaysEarningsItems(): List<String> {
        return todaysEarningsUseCase.mapToItems(todaysEarnings)
    }

    fun onTodaysEarningsSymbolPriceDataReceived(symbolPriceV2: SymbolPriceV2) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                // A null result means nothing is patched and no socket update is posted.
                val result = todaysEarningsUseCase.updateEarnings(symbolPriceV2, todaysEarnings)
                result?.let { (earningsItem, symbol) ->
                    updateEarningsItem(symbol, earningsItem)
                    val updateState = TodaysEarningsSocketUIState.TodaysEarningsSocketUpdate(earningsItem, symbol)
                    mutableTodaysEarningsSocketUpdates.postValue(updateState)
                }
            }
        }
    }


    fun setSocketSymbols(trendingIndexSymbols: List<String>, isEarningsTabSelected: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                // Rebuilt from scratch on each call, and the set drops symbols that appear in both
                // sources.
                socketSymbols.clear()
                socketSymbols.addAll(trendingIndexSymbols)
                // Earnings symbols are added only while that tab is selected. For example, two
                // index symbols plus three distinct earnings symbols give five subscriptions.
                if (isEarningsTabSelected) socketSymbols.addAll(todaysEarningsItems())

                // The new list is handed over first, and connectToSocket runs after it.
                STSocketV2.replaceSymbols(socketSymbols.toList())
                STSocketV2.connectToSocket()
            }
        }
    }

    /**
     * Passes false, so only the index symbols are subscribed.
     */
    fun setSocketSymbols(trendingIndexSymbols: List<String>) {
        setSocketSymbols(trendingIndexSymbols, false)
    }
}
