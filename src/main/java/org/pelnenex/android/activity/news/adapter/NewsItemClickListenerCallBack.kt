/*
 * Forwards news item clicks from STNewsPagingAdapter to a weakly held NewsArticleClickHandler,
 * dropping them once the handler is collected.
 */
package org.pelnenex.android.activity.news.adapter

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.news.domian.NewsUI

class NewsItemClickListenerCallBack(
    private val handlerWeakRef: WeakReference<NewsArticleClickHandler>
) : STNewsPagingAdapter.STNewsItemClickListener {
    fun onNewsItemClicked(newsDomain: NewsUI) {
        handlerWeakRef.get()?.onNewsItemClick(newsUI = newsDomain)
    }
}
