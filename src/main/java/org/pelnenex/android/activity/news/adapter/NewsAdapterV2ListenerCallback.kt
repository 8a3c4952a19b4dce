/*
 * Bridges NewsAdapterV2 clicks to a NewsArticleClickHandler reached only through a weak reference,
 * so this callback holds no strong reference to the handler.
 */
package org.pelnenex.android.activity.news.adapter

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

class NewsAdapterV2ListenerCallback(
    private val handlerWeakRef: WeakReference<NewsArticleClickHandler>
) : NewsAdapterV2.NewsAdapterV2Listener {
    override fun onArticleClicked(
        articles: List<StockArticle>,
        newsDomain: NewsUI?,
        symbolDomain: SymbolDomain,
        position: Int
    ) {
        // If the handler has been garbage collected, get() returns null and the click is dropped;
        // otherwise the arguments are forwarded unchanged, with newsDomain passed as newsUI.
        handlerWeakRef.get()?.onArticleClick(
            articles = articles,
            newsUI = newsDomain,
            symbolDomain = symbolDomain,
            position = position
        )
    }
}
