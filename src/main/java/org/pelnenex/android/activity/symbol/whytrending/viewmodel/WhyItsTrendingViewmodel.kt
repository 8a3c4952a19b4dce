/*
 * Keeps the trending-rank data and a crypto-theme flag in the SavedStateHandle, and sends
 * analytics events for a rank off the main thread. The getters and setters read and write the same
 * two keys. The tracking method takes its symbol and rank from the domain object passed to it, not
 * from saved state.
 */
package org.pelnenex.android.activity.symbol.whytrending.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingAnalytics
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingContext
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingEvent
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain

@HiltViewModel
class WhyItsTrendingViewmodel @Inject constructor(
    private val analytics: WhyItsTrendingAnalytics,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val TRENDING_RANK_DATA = "TRENDING_RANK_DATA"
        private const val IS_CRYPTO_THEME_ENABLED = "IS_CRYPTO_THEME_ENABLED"
    }

    /**
     * Returns null until setTrendingRankData stores a value, or when null was stored.
     */
    fun getTrendingRankData(): TrendingRankDomain? = savedStateHandle.get(TRENDING_RANK_DATA)
    /**
     * Defaults to false when nothing is stored under the key.
     */
    fun isCryptoThemeEnabled(): Boolean = savedStateHandle.get<Boolean>(IS_CRYPTO_THEME_ENABLED) ?: false

    fun setTrendingRankData(value: TrendingRankDomain?) {
        savedStateHandle[TRENDING_RANK_DATA] = value
    }

    fun setCryptoThemeEnabled(value: Boolean) {
        savedStateHandle[IS_CRYPTO_THEME_ENABLED] = value
    }

    fun trackWhyItsTrendingEvent(
        trendingRankDomain: TrendingRankDomain,
        event: WhyItsTrendingEvent,
        context: WhyItsTrendingContext?,
    ) {
        // The analytics call runs on Dispatchers.IO inside viewModelScope, so the caller never
        // blocks and the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(context = Dispatchers.IO) {
            analytics.trackEvent(
                event = event,
                symbol = trendingRankDomain.symbolDomain.symbol,
                ranking = trendingRankDomain.symbolRank,
                context = context?.value,
            )
        }
    }
}
