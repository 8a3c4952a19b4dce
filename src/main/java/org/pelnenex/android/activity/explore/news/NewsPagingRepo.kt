/*
 * Contract for a cursor-paged news flow with a given page size, plus invalidation of its current
 * source.
 */
package org.pelnenex.android.activity.explore.news

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.news.domian.NewsUI

interface NewsPagingRepo {
    fun pagedNews(limit: Int): Flow<PagingData<NewsUI>>
    fun refresh()
}
