/*
 * Loads ranking rows page by page through the use case, with pages numbered from 1. Each load uses
 * a fixed type, limit and filter. A success becomes a page whose next key depends on the cursor
 * and on a market-lists flag, and every other state becomes a load error. Refresh restarts from
 * page 1, because getRefreshKey returns null.
 */
package org.pelnenex.android.activity.ranking.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.model.RankUI
import org.pelnenex.android.activity.ranking.model.RankingUIState
import org.pelnenex.android.activity.ranking.usecase.RankingUseCase

class RankingSource(
    private val rankingUseCase: RankingUseCase,
    private val type: String,
    private val limit: Int,
    private val filterOption: FilterOption?
) : PagingSource<Int, RankUI>() {

    override fun getRefreshKey(state: PagingState<Int, RankUI>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RankUI> {
        // The key is null on the first load and on refresh, so both start at page 1.
        val page = params.key ?: 1

        return when (val response =
            rankingUseCase.getRankings(type, page, limit, filterOption)) {
            is RankingUIState.RankingUIStateSuccess -> {

                val data = response.domain.ranks
                val cursor = response.domain.cursor

                // When set, paging stops after the current page
                val stopPaging = rankingUseCase.getMarketLists()
                // For example, page 2 with cursor.more true and the flag false gives nextKey 3. A
                // null cursor or more false ends paging.
                val nextKey = when {
                    stopPaging -> null
                    cursor != null && cursor.more -> page + 1
                    else -> null
                }
                LoadResult.Page(
                    data = data.orEmpty(),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = nextKey
                )
            }
            is UIState.ServerError -> {
                LoadResult.Error(Throwable("Server Error"))
            }
            is UIState.Error -> {
                LoadResult.Error(response.throwable)
            }
            else -> {
                // Any other state is reported with the same generic error as a server error.
                LoadResult.Error(Throwable("Server Error"))
            }
        }
    }
}
