package org.pelnenex.android.activity.ranking.usecase

import org.pelnenex.android.activity.home.trending.domain.FilterOption

interface RankingNativeAdUseCase {
    /**
     * Needs a non-null filter option, unlike createPagingFlow, which accepts null.
     */
    suspend operator fun invoke(filterOption: FilterOption): Any?
}
