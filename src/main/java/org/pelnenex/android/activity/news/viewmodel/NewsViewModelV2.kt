/*
 * Hilt ViewModel that gives each news section its own LiveData of UIState, filled by NewsUseCase
 * calls launched on the IO dispatcher in viewModelScope. Four of the six fetch methods first set
 * Loading synchronously with value, which needs the main thread, and then publish the result with
 * postValue from the background coroutine. Paged news comes from NewsPagingRepo and is cached in
 * the ViewModel scope. The selected tab lives in SavedStateHandle, so it survives process
 * recreation. Analytics and crash logging go to injected helpers.
 */
package org.pelnenex.android.activity.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.news.NewsPagingRepo
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.news.analytics.NewsAnalytics
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.usecase.NewsUseCase
import org.pelnenex.android.activity.ranking.model.RankingType

@HiltViewModel
class NewsViewModelV2 @Inject constructor(
    private val newsUseCase: NewsUseCase,
    private val generalUtilsV2: GeneralUtilsV2,
    private val newsAnalytics: NewsAnalytics,
    private val newsPagingRepo: NewsPagingRepo,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        /**
         * This is the key under which the selected tab index is stored in SavedStateHandle.
         */
        const val TAB_POSITION = "TAB_POSITION"
    }

    /**
     * Each private mutable holder backs the read-only LiveData below it, so only this ViewModel
     * can change the state.
     */
    private val stockArticlesData = MutableLiveData<UIState>()
    val stockArticles: LiveData<UIState> = stockArticlesData

    private val watchlistData = MutableLiveData<UIState>()
    val watchlistArticles: LiveData<UIState> = watchlistData

    private val rankingData = MutableLiveData<UIState>()
    val rankingArticles: LiveData<UIState> = rankingData

    private val indexData = MutableLiveData<UIState>()
    val indexArticles: LiveData<UIState> = indexData

    private val cryptoData = MutableLiveData<UIState>()
    val cryptoArticles: LiveData<UIState> = cryptoData

    private val sourceData = MutableLiveData<UIState>()
    val sourceArticles: LiveData<UIState> = sourceData

    /**
     * Page size that getPagedArticles passes to the paging repo.
     */
    private val PAGE_SIZE = 25

    fun fetchArticlesByRankingType(type: RankingType) {
        // Set synchronously so observers see Loading before the request starts; setValue throws
        // off the main thread, so this method must be called from it.
        rankingData.value = UIState.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            // The region is read when the coroutine runs, not when the method is called.
            val region = LocaleManager.getExperienceCode()
            val result = newsUseCase.fetchArticlesByRegionAndRankingType(region, type)
            // postValue is required because this runs on an IO thread; if several posts arrive
            // before the main thread handles them, only the last is delivered.
            rankingData.postValue(result)
        }
    }

    fun fetchCryptoArticles() {
        cryptoData.value = UIState.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            val result = newsUseCase.fetchCryptoArticles()
            cryptoData.postValue(result)
        }
    }

    fun fetchIndexArticles() {
        indexData.value = UIState.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            val region = LocaleManager.getExperienceCode()
            val result = newsUseCase.fetchIndexArticlesBasedOnRegion(region)
            indexData.postValue(result)
        }
    }

    fun fetchWatchlistStockNews() {
        watchlistData.value = UIState.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            val result = newsUseCase.fetchWatchlistStockNews()
            watchlistData.postValue(result)
        }
    }

    /**
     * Each call refreshes the repo and returns a new LiveData; cachedIn keeps loaded pages in
     * viewModelScope so they survive configuration changes.
     */
    fun getPagedArticles() = newsPagingRepo.run {
        this.refresh()
        this.pagedNews(PAGE_SIZE).cachedIn(viewModelScope).asLiveData()
    }

    /**
     * Returns the stored tab or defaultPosition when none is stored; for example,
     * getTabPosition(0) gives 0 at first and 2 after setTabPosition(2).
     */
    fun getTabPosition(defaultPosition: Int): Int {
        val value = savedStateHandle.get<Int>(TAB_POSITION)
        return value ?: defaultPosition
    }

    /**
     * Passes message to generalUtilsV2.logCrashlytics; no LiveData here changes.
     */
    fun showMessage(message: String) {
        generalUtilsV2.logCrashlytics(message)
    }

    fun setTabPosition(position: Int) {
        savedStateHandle[TAB_POSITION] = position
    }

    /**
     * Runs tracking on IO without the caller waiting for it.
     */
    fun trackArticleClick(article: NewsUI) {
        viewModelScope.launch(Dispatchers.IO) {
            newsAnalytics.trackMarketsNewsClick(article)
        }
    }

    /**
     * Unlike the ranking, crypto, index and watchlist fetches, no Loading is set first, so
     * sourceArticles keeps its previous value until the result is posted.
     */
    fun fetchArticlesBySource(source: String) {
        viewModelScope.launch(Dispatchers.IO){
            val result = newsUseCase.fetchArticlesBySource(source)
            sourceData.postValue(result)
        }
    }

    /**
     * source is left at its null default, and no Loading is set before the request.
     */
    fun fetchStockArticles(symbols: List<String>, collapse: Boolean, limit: String) {
        viewModelScope.launch(Dispatchers.IO){
            val result = newsUseCase.fetchStockArticles(symbols, collapse, limit)
            stockArticlesData.postValue(result)
        }
    }

    /**
     * Records a share event for the article, not a click.
     */
    fun trackArticle(article: NewsUI) {
        viewModelScope.launch(Dispatchers.IO) {
            newsAnalytics.shareNewsArticle(article)
        }
    }
}
