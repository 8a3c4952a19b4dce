package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.news.domian.NewsUI

/**
 * Listener for PelneNex News interactions in the symbol feed.
 */
interface SymbolSTNewsListener {
    
    /**
     * Called when a news item is clicked.
     *
     * @param newsUI The news item that was clicked.
     */
    fun onNewsClicked(newsUI: NewsUI)
}
