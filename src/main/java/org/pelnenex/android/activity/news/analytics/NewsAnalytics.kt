/*
 * Declares the suspend analytics calls made when a news article is shared or clicked.
 */
package org.pelnenex.android.activity.news.analytics

import org.pelnenex.android.activity.news.domian.NewsUI

interface NewsAnalytics {

    suspend fun shareNewsArticle(newsUI: NewsUI)
    suspend fun trackSymbolBoxNewsClick(symbol : String, newsUI : NewsUI)
    suspend fun trackMarketsNewsClick(newsUI : NewsUI)
}
