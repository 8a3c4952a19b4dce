package org.pelnenex.android.activity.explore.news

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.news.domian.NewsUIState
import org.pelnenex.android.activity.news.usecase.NewsUseCase

class NewsPagingSource(
    private val newsUseCase: NewsUseCase,
    private val pageSize: Int
) : PagingSource<String, NewsUI>() {

    /**
     * Determines the initial refresh key for the news list.
     * No anchor yet – in cursor‑based paging we always start from the first page
     */
    override fun getRefreshKey(state: PagingState<String, NewsUI>): String? {
        // A refresh always restarts from the first page, not near the last viewed position.
        return null
    }

    /**
     * Loads a page of news articles based on the provided [params]
     * Fetches articles after the given cursor using [newsUseCase]
     * Wraps the result in a page with data and the id of the last item as the next key
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, NewsUI> {
        // The key is null on the first load, and later keys are the newsId of the previous page's
        // last article.
        val cursor = params.key
        return when (val uiState = newsUseCase.fetchArticlesAfter(cursor, pageSize)) {

            is NewsUIState.NewsUIStateSuccess -> {
                val articles = uiState.domain.newsUI
                // An empty page gives a null nextKey, which ends forward paging. Paging only moves
                // forward because prevKey is always null.
                val nextKey = articles.lastOrNull()?.newsId
                LoadResult.Page(articles, prevKey = null, nextKey = nextKey)
            }

            is UIState.ServerError -> {
                LoadResult.Error(Throwable("Server Error"))
            }

            is UIState.Error -> {
                LoadResult.Error(uiState.throwable)
            }

            else -> {
                // Any state other than success, ServerError or Error still fails the load, so the
                // list can offer a retry.
                LoadResult.Error(Throwable("Unknown Error"))
            }
        }
    }
}
