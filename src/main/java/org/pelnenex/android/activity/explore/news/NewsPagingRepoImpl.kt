package org.pelnenex.android.activity.explore.news

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.usecase.NewsUseCase

class NewsPagingRepoImpl @Inject constructor(
    private val newsUseCase: NewsUseCase
) : NewsPagingRepo {

    private var pagingSource: NewsPagingSource? = null

    /**
     * Creates a paging source for Explore News bound to this repository’s [NewsUseCase]
     * and remembers it so that [refresh] can invalidate it.
     *
     * @param pageSize The page size to use when fetching articles after the provided cursor.
     * @return A ready-to-use [NewsPagingSource] instance.
     * @see NewsPagingSource
     * @see NewsUseCase.fetchArticlesAfter
     */
    private fun createPagingSource(pageSize: Int): NewsPagingSource {
        // Paging needs a fresh source after every invalidation. Only the newest one is remembered,
        // so refresh always hits the active source.
        return NewsPagingSource(newsUseCase, pageSize).also { pagingSource = it }
    }

    override fun pagedNews(limit: Int): Flow<PagingData<NewsUI>> {
        // Every call builds a separate Pager. Only the last created source is tracked for refresh.
        return Pager(
            config = PagingConfig(
                pageSize = limit,
                prefetchDistance = 5,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { createPagingSource(limit) }
        ).flow
    }

    /**
     * Refreshes the underlying paging source used for explore news pagination.
     * Invalidates the current `NewsPagingSource` so the next collection triggers a reload
     * from the first page. Safe to call even if the source has not been initialized yet.
     *
     * @return Unit.
     * @see NewsPagingSource
     * @see androidx.paging.PagingSource#invalidate()
     */
    override fun refresh() {
        pagingSource?.invalidate()
    }
}
