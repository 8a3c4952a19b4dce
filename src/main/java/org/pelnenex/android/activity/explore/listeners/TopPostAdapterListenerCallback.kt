/*
 * Opens a tapped top post through the hosting MainActivity, then asks the weakly held Explore
 * fragment to load that same post by id.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.explore.toppost.adapter.TopPostAdapter
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionDomain

class TopPostAdapterListenerCallback(private val fragmentWeakRef: WeakReference<out Any>) :
    TopPostAdapter.TopPostAdapterListener {

    override fun onTopPostClick(topPost: TopDiscussionDomain) {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.let { fragment ->
            (fragment.activity as? MainActivity)?.openPost(topPost.id.toString())
            // Runs even when the activity is not a MainActivity, because the safe cast only skips
            // openPost.
            fragment.loadTopPost(topPost.id)
        }
    }
}
