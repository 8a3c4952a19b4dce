/*
 * Sends news clicks to the weakly held Explore fragment: the header opens the news tab, and an
 * item opens that article. A collected fragment skips the call, and a referent of another type
 * makes the cast throw.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.explore.news.NewsPagingAdapter
import org.pelnenex.android.activity.news.domian.NewsUI

class NewsOverviewAdapterListenerCallback(
    private val fragmentWeakRef: WeakReference<out Any>
) : NewsPagingAdapter.NewsOverviewAdapterListener {

    override fun onHeaderClick() {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.openNewsTab()
    }

    override fun onItemClick(newsUI: NewsUI) {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.openNewsArticle(newsUI)
    }
}
