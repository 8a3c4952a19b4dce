/*
 * Listener the news rows call, passing the adapter position, on tap or share.
 */
package org.pelnenex.android.activity.symbol.root.news

interface NewsArticlesCallbacks {

    fun onArticleClick(position: Int)

    fun onArticleShare(position: Int)

}
