/*
 * Runs advanced-search message and symbol-count queries through the use case on the IO dispatcher,
 * and posts each UIState result to its own LiveData for the UI to observe. The selected stock and
 * user name live in SavedStateHandle under the keys "stock" and "userName", so they survive
 * process recreation and should be set before being read. Click tracking is also sent to analytics
 * off the main thread. A load call with a null query or domain does nothing.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel

import org.pelnenex.android.activity.common.UIState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchAnalytics
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchLocation
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchType
import org.pelnenex.android.activity.advancedsearch.usecase.AdvancedSearchUseCase
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

@HiltViewModel
class AdvancedSearchViewModel @Inject constructor(
    private val advancedSearchUseCase: AdvancedSearchUseCase,
    private val analytics: AdvancedSearchAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private var state: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the latest UIState from getSearchMessages. It is written with postValue from a
     * background thread, so observers receive it on the main thread.
     */
    private val messagesLiveData: MutableLiveData<UIState> = MutableLiveData()
    val messages = messagesLiveData

    private val symbolCountsLiveData: MutableLiveData<UIState> = MutableLiveData()
    val symbolCounts = symbolCountsLiveData

    fun trackAdvancedSearchClick(
        location: AdvancedSearchLocation,
        type: AdvancedSearchType
    ) {
        // Runs on the IO dispatcher inside viewModelScope, so pending tracking is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            analytics.trackHardGatingClick(
                location = location,
                type = type
            )
        }
    }

    fun loadAdvancedSearchMessages(query: String?, domain: SymbolDomain?, startDate: String?, endDate: String?,
                                  isFiltered: Boolean) {
        // Both values are required; if either is null, no work starts and the LiveData keeps its
        // previous value.
        if (query != null && domain != null) {
            viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                // postValue may coalesce rapid updates, so if two searches finish close together
                // only the last posted result may reach observers.
                messagesLiveData.postValue(advancedSearchUseCase.getSearchMessages(query, domain.symbol,
                    startDate, endDate, isFiltered))
            }
        }
    }

    fun loadSymbolCounts(query: String?, domain: SymbolDomain?) {
        if (query != null && domain != null) {
            viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                // Only the symbol string from the domain is passed to the use case.
                symbolCountsLiveData.postValue(advancedSearchUseCase.getSymbolCounts(query, domain.symbol))
            }
        }
    }

    fun getStock(): SymbolDomain? {
        // Returns null until setStock has stored a value under this key.
        return state.get<SymbolDomain>("stock")
    }

    fun getUserName(): String? {
        return state.get<String>("userName")
    }

    fun isAdvancedSearchEnabled(): Boolean {
        // Returns the use case's isGated flag as it stands.
        return advancedSearchUseCase.isGated
    }

    fun setStock(stock: SymbolDomain?) {
        state.set("stock", stock)
    }

    fun setUserName(userName: String?) {
        state.set("userName", userName)
    }

    companion object
}
