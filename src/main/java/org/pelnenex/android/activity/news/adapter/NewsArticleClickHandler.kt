package org.pelnenex.android.activity.news.adapter

import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

/**
 * Callback for when a article in list is clicked.
 */
interface NewsArticleClickHandler {
    /**
     * Fired when a user clicks on an article.
     *
     * @param articles List of articles to render
     * @param newsUI Item selected by user
     * @param symbolDomain Pre-parsed symbol info for the symbol.
     * @param position Current position on the list
     */
    fun onArticleClick(
        articles: List<StockArticle>,
        newsUI: NewsUI?,
        symbolDomain: SymbolDomain,
        position: Int
    )

    /**
     * Fired when a user clicks on a news item.
     *
     * @param newsUI Item selected by user
     */
    fun onNewsItemClick(newsUI: NewsUI)
}
