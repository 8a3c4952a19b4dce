/*
 * Loads one native ad per ranking filter on the IO dispatcher and publishes it through adState,
 * keeping a single request job and destroying each ad before it is replaced.
 */
package org.pelnenex.android.activity.ranking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.model.RankingNativeAd
import org.pelnenex.android.activity.ranking.model.RankingNativeAdUIState
import org.pelnenex.android.activity.ranking.usecase.RankingNativeAdUseCase

@HiltViewModel
class RankingAdsSharedViewModel @Inject constructor(
    private val rankingNativeAdUseCase: RankingNativeAdUseCase
) : ViewModel() {
    /**
     * Kept so the next requestAd call can cancel a load that is still in flight.
     */
    private var adRequestJob: Job? = null
    private val mutableAdState = MutableStateFlow<RankingNativeAd?>(null)
    val adState: StateFlow<RankingNativeAd?> get() = mutableAdState

    fun clearAd() {
        // Destroys the held ad but leaves adState unchanged, so requestAd sets a new value right
        // after calling this.
        mutableAdState.value?.nativeFormatAd?.destroy()
    }

    fun requestAd(isFilterChange: Boolean, filterOption: FilterOption) {
        adRequestJob?.cancel()

        adRequestJob = viewModelScope.launch(Dispatchers.IO) {
            // On a filter change the old ad is dropped before loading, so observers see null
            // instead of the previous filter's ad while the new one loads.
            if (isFilterChange) {
                clearAd()
                mutableAdState.value = null
            }

            val result = rankingNativeAdUseCase.loadNativeAds(filterOption)
            clearAd()
            if (result is RankingNativeAdUIState.RankingNativeAdSuccess) {
                mutableAdState.value = result.result
            } else {
                mutableAdState.value = null
            }
        }
    }
}
