/*
 * Wraps ranking loads in a Paging pager and keeps the newest source so that refresh can invalidate
 * it and trigger a reload.
 */
package org.pelnenex.android.activity.ranking.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.pagingsource.RankingSource
import org.pelnenex.android.activity.ranking.usecase.RankingUseCase

class RankingPagingRepoImpl @Inject constructor(private val rankingUseCase: RankingUseCase) : RankingPagingRepo {
    private var rankingSource: RankingSource? = null

    override fun createPagingFlow(type: String, limit: Int, filterOption: FilterOption?) = Pager(
        config = PagingConfig( pageSize = limit, enablePlaceholders = false),
        pagingSourceFactory = {
            RankingSource(rankingUseCase, type, limit, filterOption).also {
                // The factory runs again after each invalidation, so this field tracks the source
                // the pager is currently using.
                rankingSource = it
            }
        }
    ).flow

    override fun refresh() {
        // Does nothing until the pager has called the factory once.
        rankingSource?.invalidate()
    }
}
