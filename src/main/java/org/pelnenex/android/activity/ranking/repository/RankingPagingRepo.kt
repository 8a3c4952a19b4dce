/*
 * Declares a paged ranking feed that callers collect as a flow and can reload on demand.
 */
package org.pelnenex.android.activity.ranking.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.model.RankUI

interface RankingPagingRepo {
    fun createPagingFlow(type: String, limit: Int, filterOption: FilterOption?): Flow<PagingData<RankUI>>
    fun refresh()
}
