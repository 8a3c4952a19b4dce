/*
 * Holds mapped news items for display together with the article list they came from.
 */
package org.pelnenex.android.activity.news.domian

import org.pelnenex.android.activity.model.news.StockArticle

data class NewsDomain(
    val newsUI: List<NewsUI>,
    val articles: List<StockArticle>
)
