/*
 * Declares loading of native ads for a ranking filter, reporting the outcome as a UIState.
 */
package org.pelnenex.android.activity.ranking.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.trending.domain.FilterOption

interface RankingNativeAdUseCase {
    suspend fun loadNativeAds(filterOption: FilterOption): UIState
}
