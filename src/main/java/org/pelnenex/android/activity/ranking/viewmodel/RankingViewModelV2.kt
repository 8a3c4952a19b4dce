/*
 * Backs the ranking screen. Watchlist add and remove results, a pagination-gating flag and live
 * socket prices reach the UI as LiveData, each set with postValue from coroutines on the IO
 * dispatcher. Ranking pages come from the paging repo, are wrapped as rank rows and are combined
 * with an ad flow that can place one ad row at a given rank. Socket updates reach the UI only for
 * symbols registered through connectSocket, so that call must come before processSocketUpdate has
 * any effect. Analytics calls are launched and their results are not observed.
 */
package org.pelnenex.android.activity.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsAnalyticsLocation
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsGatingAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.analytics.RankingAnalytics
import org.pelnenex.android.activity.market.model.RankingPriceSocketUpdate
import org.pelnenex.android.activity.ranking.model.RankingListItem
import org.pelnenex.android.activity.ranking.model.RankingNativeAd
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.repository.RankingPagingRepo
import org.pelnenex.android.activity.ranking.usecase.RankingUseCase
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import timber.log.Timber

@HiltViewModel
class RankingViewModelV2 @Inject constructor(
    private val pagingRepo: RankingPagingRepo,
    private val watchListUseCase: WatchListUseCase,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val rankingAnalytics: RankingAnalytics,
    private val rankingUseCase: RankingUseCase,
    private val entitlementsGatingAnalytics: EntitlementsGatingAnalytics,
    private val socket: STSocketV3
) : ViewModel() {

    /**
     * Typed as Any because observers first get UIState.Loading and then whatever addSymbol
     * returns, so they must handle both shapes.
     */
    private val addWatchListState = MutableLiveData<Any>()
    private val addWatchListStateLive: LiveData<Any> get() = addWatchListState
    fun getAddWatchListLiveData(): LiveData<Any> = addWatchListStateLive

    private val removeWatchListState = MutableLiveData<Any>()
    private val removeWatchListStateLive: LiveData<Any> get() = removeWatchListState
    fun getRemoveWatchListLiveData(): LiveData<Any> = removeWatchListStateLive

    private val paginationBlockedState = MutableLiveData<Boolean>()
    private val paginationBlockedStateLive: LiveData<Boolean> get() = paginationBlockedState
    fun getPaginationBlockedLiveData(): LiveData<Boolean> = paginationBlockedStateLive

    private val socketPriceState = MutableLiveData<RankingPriceSocketUpdate>()
    private val socketPriceStateLive: LiveData<RankingPriceSocketUpdate> get() = socketPriceState
    fun getSocketPriceLiveData(): LiveData<RankingPriceSocketUpdate> = socketPriceStateLive

    /**
     * Maps a symbol to its list position. It is empty until connectSocket runs, so every earlier
     * socket update is dropped. It is replaced whole and never merged.
     */
    private var symbolIndexMap: Map<String, Int> = mapOf()


    fun addSymbolToWatchList(symbol: String, streamPosition: Int) {
        // Loading is posted before the IO work starts. postValue keeps only the latest value until
        // the main thread runs, so a very fast response can hide Loading from observers.
        addWatchListState.postValue(UIState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = watchListUseCase.addSymbol(
                empty = "",
                symbol,
                streamPosition
            )
            addWatchListState.postValue(response)
        }
    }

    fun removeSymbolFromWatchList(symbol: String, streamPosition: Int) {
        removeWatchListState.postValue(UIState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = watchListUseCase.removeSymbol(
                empty = "",
                symbol = symbol,
                position = streamPosition
            )
            removeWatchListState.postValue(response)
        }
    }

    fun getEntitlementsLocation(rankingType: RankingType): EntitlementsAnalyticsLocation? {
        return rankingUseCase.getAnalyticsLocation(rankingType)
    }


    /**
     * Returns nothing. The answer from getMarketLists arrives only through paginationBlockedState.
     */
    fun isPaginationBlocked() {
        viewModelScope.launch(Dispatchers.IO) {
            paginationBlockedState.postValue(rankingUseCase.getMarketLists())
        }
    }

    fun processSocketUpdate(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // Symbols missing from the map are ignored. For example, with {X=3}, an update for X
            // is mapped with position 3 and posted.
            symbolIndexMap[symbolQuoteV2PriceDTO.symbol]?.let {
                socketPriceState.postValue(
                    rankingUseCase.mapSymbolQuote(
                        position = it,
                        symbolQuoteV2PriceDTO = symbolQuoteV2PriceDTO
                    )
                )
            }
        }

    }

    /**
     * Registers the visible symbols and their positions for live price updates.
     */
    fun connectSocket(symbolIndexMap: Map<String, Int>) {

        // Keep the new positions, but return if socket already connected with these symbols
        if (this.symbolIndexMap.keys == symbolIndexMap.keys) {
            this.symbolIndexMap = symbolIndexMap
            return
        }
        this.symbolIndexMap = symbolIndexMap
        // Subscribes the whole new key list, not just the symbols added since the last call.
        socket.subscribeSymbols(symbolIndexMap.keys.toList())
        Timber.tag("RankingFragmentV2")
            .i("Connecting Socket with symbols size: ${symbolIndexMap.size}")
    }

    /**
     * Fire-and-forget tracking on IO. Nothing reports success or failure back to the caller.
     */
    fun trackClickOnMarketListsGating(entitlementsAnalyticsLocation: EntitlementsAnalyticsLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            entitlementsGatingAnalytics.trackLocation(entitlementsAnalyticsLocation)
        }
    }

    /**
     * Records an ADD watchlist change tagged with the RANKING source.
     */
    fun trackWatchListAdd(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistChange(
                symbol,
                WatchlistAnalyticsConstants.ADD,
                WatchlistUpdateSource.RANKING
            )
        }
    }

    /**
     * Records a REMOVE watchlist change tagged with the RANKING source.
     */
    fun trackWatchListRemove(symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            watchlistAnalytics.trackWatchlistChange(
                symbol,
                WatchlistAnalyticsConstants.REMOVE,
                WatchlistUpdateSource.RANKING
            )
        }
    }

    /**
     * Passes the ad click details through unchanged to ranking analytics on IO.
     */
    fun trackNativeAdClicked(
        symbolName: String,
        tab: String,
        filter: String,
        title: String,
        redirectUrl: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            rankingAnalytics.trackNativeAdClick(
                symbolName,
                tab,
                filter,
                title,
                redirectUrl
            )
        }
    }

    fun getPaginatedRankingLiveData(
        type: RankingType,
        limit: Int,
        filterOption: FilterOption?,
        adFlow: StateFlow<RankingNativeAd?>,
    ): LiveData<PagingData<RankingListItem>> {
        // Refreshes the repo before building the flow. Each call returns a new LiveData chain, so
        // callers should observe only the latest one.
        pagingRepo.refresh()
        // combine emits again whenever either the pages or the ad change. cachedIn sits before
        // combine so a late ad re-maps the cached pages instead of reloading them.
        return combine(
            pagingRepo.createPagingFlow(type.value, limit, filterOption = filterOption)
                .cachedIn(viewModelScope),
            adFlow
        ) { pagingData, adData ->
            val basePagingData: PagingData<RankingListItem> =
                pagingData.map { RankingListItem.RankRow(it) }

            // A null ad or one flagged not to display leaves the rows untouched.
            if (adData == null || adData.shouldNotDisplayAd) {
                basePagingData
            } else {
                basePagingData.insertSeparators { before: RankingListItem?, after: RankingListItem? ->
                    val b = (before as? RankingListItem.RankRow)?.rankUi
                    val a = (after as? RankingListItem.RankRow)?.rankUi
                    // The ad goes between two rank rows where the earlier row's rank is the ad's
                    // rank minus one. An ad with rank 5 lands between ranks 4 and 5. It never goes
                    // before the first row or after the last, because there b or a is null.
                    if (b?.rank == adData.rank - 1 && a != null) RankingListItem.AdRow(adData) else null
                }
            }
        }.asLiveData()
    }
}
