/*
 * Turns the repository's paged news flow into LiveData for the screen, and records clicks through
 * analytics before handing back an item's article.
 */
package org.pelnenex.android.activity.explore.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.news.analytics.NewsAnalytics
import org.pelnenex.android.activity.news.domian.NewsUI

@HiltViewModel
class ExploreNewsViewModel @Inject constructor(
    private val pagingRepo: NewsPagingRepo,
    private val analytics: NewsAnalytics
) : ViewModel() {

    private val pageSize = 25

    private fun trackNewsClick(newsUI: NewsUI) {
        viewModelScope.launch(Dispatchers.IO) { analytics.trackMarketsNewsClick(newsUI) }
    }

    fun getPagedNewsLiveData(): LiveData<PagingData<NewsUI>> {
        // Invalidates any source left from an earlier call; on the first call none exists yet, so
        // nothing happens.
        pagingRepo.refresh()
        // cachedIn keeps loaded pages in viewModelScope, so re-observing after a configuration
        // change reuses them, while each call still builds a new Pager.
        return pagingRepo
            .pagedNews(pageSize)
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    /**
     * Tracking runs on IO without waiting, so the article, possibly null, is returned at once.
     */
    fun getArticleData(newsUI: NewsUI): ArticleData? {
        trackNewsClick(newsUI)
        return newsUI.articleData
    }
}
