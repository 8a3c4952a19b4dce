/*
 * Backs the market screen and loads the list of market tabs from MarketUseCase into LiveData. It
 * keeps the selected tab index in SavedStateHandle so the index survives process recreation. It
 * also forwards tab events to RankingAnalytics. Each load or tracking call launches its own
 * coroutine on the IO dispatcher, so results arrive asynchronously.
 */
package org.pelnenex.android.activity.market.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.market.usecase.MarketUseCase
import org.pelnenex.android.activity.ranking.analytics.RankingAnalytics
import org.pelnenex.android.activity.ranking.model.RankingType

@HiltViewModel
class MarketViewModel @Inject constructor(
    private val rankingAnalytics: RankingAnalytics,
    private val savedStateHandle: SavedStateHandle,
    private val marketUseCase: MarketUseCase
) : ViewModel() {

    private val mutableMarkets = MutableLiveData<List<MarketType>>()
    val markets: LiveData<List<MarketType>> = mutableMarkets

    /**
     * Returns null until setTabPosition has stored a value under the same key.
     */
    fun getTabPosition(): Int? = savedStateHandle.get<Int>("tabPosition")

    fun setTabPosition(tabPosition: Int) {
        savedStateHandle.set("tabPosition", tabPosition)
    }

    fun loadMarketTypes(initialMarketType: MarketType?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; quick successive posts
            // may merge, so observers see only the latest list.
            mutableMarkets.postValue(marketUseCase.getMarketTypes(initialMarketType))
        }
    }

    fun trackRankingTabSelected(rankingType: RankingType) {
        viewModelScope.launch(Dispatchers.IO) {
            rankingAnalytics.trackTabToggle(rankingType)
        }
    }

    fun trackViewTrendingListTab(tab: String, filter: String, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            rankingAnalytics.trackTabView(tab, filter, title)
        }
    }

}
