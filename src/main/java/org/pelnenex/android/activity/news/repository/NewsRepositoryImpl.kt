/*
 * Implements NewsRepositoryV2 by forwarding article fetches to one of two API services and
 * answering two feature-flag checks. getStockArticlesV2 passes all five arguments unchanged to
 * NewsApiServiceV2, while getStockArticles uses NewsApiService with only symbols, collapse and
 * limit. The repository does not pick between the two services itself, so callers decide which
 * fetch to use. Each flag check calls refreshFeatureFlag with a fixed key every time it is
 * invoked.
 */
package org.pelnenex.android.activity.news.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.news.service.NewsApiService
import org.pelnenex.android.activity.news.service.NewsApiServiceV2

class NewsRepositoryImpl @Inject constructor(
    private val newsService: NewsApiService,
    private val newsApiServiceV2: NewsApiServiceV2,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : NewsRepositoryV2 {
    /**
     * The return type is inferred from the service call, so that call must keep returning a type
     * compatible with the interface's NewsResponseV2?.
     */
    override suspend fun getStockArticlesV2(
        symbols: List<String>?,
        collapse: Boolean,
        limit: String?,
        sourceName: String?,
        lastArticleSID: String?
    ) = newsApiServiceV2.getStockArticles(symbols, collapse, limit, sourceName, lastArticleSID)

    override suspend fun isNewsInSymbolStreamEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(ENABLE_NEWS_COMPONENT_IN_SYMBOL_STREAM)
    }

    override suspend fun isNewsEndpointUpdateEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(UPDATE_NEWS_ENDPOINT)
    }

    override suspend fun getStockArticles(
        symbols: List<String>,
        collapse: Boolean,
        limit: String?
    ) = newsService.getStockArticles(symbols, collapse, limit)

    /**
     * Changing these keys changes which flags the two checks read.
     */
    companion object {
        // Feature flag keys checked by this repository
        private const val ENABLE_NEWS_COMPONENT_IN_SYMBOL_STREAM =
            "GROWTH-3445-enable-news-component-in-symbol-stream"
        private const val UPDATE_NEWS_ENDPOINT = "GROWTH-3446-update-news-endpoint"
    }
}
