/*
 * A Hilt view model for a trending screen that hands each fetch, socket update and analytics call
 * to TrendingUseCase or TrendingAnalytics on a Dispatchers.IO coroutine in viewModelScope. Results
 * come back through postValue into LiveData that the UI observes: uiState for the full trending
 * load, symbols for filter options, indexPrice for index quotes, and updates for earnings-call and
 * trending price changes. A few values are kept in plain fields and read synchronously instead,
 * such as the trending index symbols and the summary switch. Because posts are asynchronous, a
 * getter such as isSummaryFlag returns a default until the fetched value has been delivered.
 */
package org.pelnenex.android.activity.home.trending.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalytics
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCase
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

@HiltViewModel
class TrendingViewModel @Inject constructor(
    private val useCase: TrendingUseCase,
    private val analytics: TrendingAnalytics
) : ViewModel() {

    /**
     * Gets Loading and then the use case result for each fetchTrendingSymbolsWithPriceAndIndex
     * call, though postValue can merge the two if both land before the main thread runs.
     */
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    private val _symbolsLiveData = MutableLiveData<List<FilterDomainItem>>()
    val symbols: LiveData<List<FilterDomainItem>> = _symbolsLiveData

    /**
     * Three handlers share this stream, so observers must be able to tell earnings-call updates,
     * removals and price updates apart by the UIState they receive, and must accept null.
     */
    private val _updates = MutableLiveData<UIState?>()
    val updates: LiveData<UIState?> = _updates

    private val _indexPriceLiveData = MutableLiveData<UIState>()
    val indexPrice: LiveData<UIState> = _indexPriceLiveData

    private var indexSymbolList: List<String> = emptyList()
    /**
     * Stored synchronously, so getTrendingIndexSymbols returns the new list at once, while
     * trendingSymbols only sees it after the posted value is delivered.
     */
    private var trendingIndexSymbols: List<String> = emptyList()

    private val _indexSymbolsList = MutableLiveData<List<String>>()
    val trendingSymbols: LiveData<List<String>> = _indexSymbolsList

    var symbolList: List<FilterDomainItem> = emptyList()
    /**
     * A caller-set switch, separate from summaryFlag, which comes from the use case's
     * refreshTrending.
     */
    private var summaryEnabled: Boolean = false
    val isSummaryEnabled: Boolean
        get() = summaryEnabled

    fun setSummaryEnabled(enabled: Boolean) {
        summaryEnabled = enabled
    }

    private val _summaryFlag = MutableLiveData<Boolean>()
    private val summaryFlag: LiveData<Boolean> = _summaryFlag

    fun saveFilterOption(filterOption: FilterOption) {
        // Nothing is posted when the save finishes, so observers of symbols see no change until
        // the options are fetched again.
        viewModelScope.launch (Dispatchers.IO){
            useCase.setFilterOption(filterOption)
        }
    }

    fun getTrendingIndexSymbols(): List<String> {
        return trendingIndexSymbols
    }

    fun setTrendingIndexSymbols(trendingIndexSymbolSocketList: List<String>) {
        trendingIndexSymbols = trendingIndexSymbolSocketList

        viewModelScope.launch (Dispatchers.IO) {
            // The posted value is a copy made by toList, while trendingIndexSymbols keeps the
            // caller's own list.
            _indexSymbolsList.postValue(trendingIndexSymbolSocketList.toList())
        }
    }

    fun trackTrendingEvent(
        event: TrendingAnalyticsEvents,
        filter: String? = null,
        context: TrendingAnalyticsEventsProperty,
        isSummaryOn: Boolean = false
    ) {
        viewModelScope.launch (Dispatchers.IO) {
            analytics.captureTrendingEvent(
                event = event,
                filter = filter,
                context = context,
                summary = isSummaryOn
            )
        }
    }

    fun setIndexSymbolList(indexSymbolSocketList: List<String>?) {
        // A null list is ignored, so the earlier value stays rather than being cleared.
        if (indexSymbolSocketList != null) {
            indexSymbolList = indexSymbolSocketList
        }
    }

    fun fetchFilterOptionsByUserExperience() {
        viewModelScope.launch (Dispatchers.IO){
            val result = useCase.getFilterOptionsByUserExperience()
            _symbolsLiveData.postValue(result)
        }
    }

    fun fetchTrendingSummariesFlag() {
        viewModelScope.launch (Dispatchers.IO){
            val result = useCase.refreshTrending()
            _summaryFlag.postValue(result)
        }
    }

    fun fetchTrendingSymbolsWithPriceAndIndex(
         isFilterApply: Boolean = false,
        filterOption: FilterOption? = null
    ) {
        viewModelScope.launch (Dispatchers.IO){
            // Loading is posted before the request so the UI can show progress while it runs. The
            // limit is sent as the string "10", and isFilterApply becomes useOnlyEquity.
            _uiState.postValue(UIState.Loading())
            val trendingResult = useCase.getTrendingSymbolsWithPriceAndIndex(
                limit = "10",
                useOnlyEquity = isFilterApply,
                filterOption = filterOption
            )
            _uiState.postValue(trendingResult)
        }
    }

    /**
     * Reads value directly, so this is false until fetchTrendingSummariesFlag's result has been
     * delivered, and also if that result was null.
     */
    val isSummaryFlag: Boolean
        get() = summaryFlag.value ?: false

    //EarningsCall Socket Event
    fun onEarningsCallEventReceived(earningsCallSocketUpdate: EarningsCallSocketEventUpdate) {
        viewModelScope.launch (Dispatchers.IO) {
            val result = useCase.handleEarningsCallUpdate(earningsCallSocketUpdate)
            _updates.postValue(result)
        }
    }

    //EarningsCall Socket Event
    fun onEarningsCallRemoveEventReceived(earningsCallSocketRemoveData: EarningsCallSocketRemoveData) {
        viewModelScope.launch (Dispatchers.IO){
            val result = useCase.handleEarningsCallRemove(earningsCallSocketRemoveData)
            _updates.postValue(result)
        }
    }

    fun onIndexSocketPriceReceived(priceDto: SymbolQuoteV2PriceDTO?) {
        viewModelScope.launch (Dispatchers.IO) {
            // A null priceDto is passed through unchanged, and the use case decides what state it
            // yields.
            val result = useCase.onIndexSymbolPriceDataReceivedV2(priceDto)
            _indexPriceLiveData.postValue(result)
        }
    }

    fun onTrendingSymbolPriceDataReceived(priceDate: SymbolQuoteV2PriceDTO?) {
        viewModelScope.launch (Dispatchers.IO){
            val result = useCase.onTrendingSymbolPriceDataReceivedV2(priceDate)
            // Trending price changes go to updates rather than uiState, so they do not replace the
            // full list state.
            _updates.postValue(result)
        }
    }

    fun resetFilterOption() {
        viewModelScope.launch (Dispatchers.IO){
            useCase.getTrendingState()
        }
    }

    companion object

}
