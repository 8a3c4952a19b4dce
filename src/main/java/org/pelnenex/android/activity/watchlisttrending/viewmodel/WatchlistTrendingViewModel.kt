/*
 * Holds the home banner ad state. Construction starts a background read of the enable flag into a
 * plain public var. loadHomeBannerGAMAd fetches the ad configuration and publishes it, null
 * included, through homeBannerAd. Both run on Dispatchers.Default, so callers observe results
 * later rather than at call time.
 */
package org.pelnenex.android.activity.watchlisttrending.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.watchlisttrending.usecase.WatchlistTrendingUseCase

@HiltViewModel
class WatchlistTrendingViewModel @Inject constructor(
    private val watchlistTrendingUseCase: WatchlistTrendingUseCase
) : ViewModel() {

    // GAM Feature flag to decide whether GAM ad should be loaded or not
    var isHomeBannerGAMAdEnabled = false

    private val mutableHomeBannerAd = MutableLiveData<GAMAdDomain?>()
    val homeBannerAd: LiveData<GAMAdDomain?> = mutableHomeBannerAd

    init {
        fetchHomeBannerGAMAdEnabled()
    }

    private fun fetchHomeBannerGAMAdEnabled() {
        viewModelScope.launch(Dispatchers.Default) {
            // Anything that reads the flag before this coroutine finishes sees the initial false.
            isHomeBannerGAMAdEnabled = watchlistTrendingUseCase.isHomeBannerGAMAdEnabled()
        }
    }

    /**
     * Load GAMAd Domain with required data.
     */
    fun loadHomeBannerGAMAd() {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is needed off the main thread. If several values are posted before the
            // main thread dispatches, only the latest reaches observers.
            mutableHomeBannerAd.postValue(watchlistTrendingUseCase.getHomeBannerGAMAd())
        }
    }
}
