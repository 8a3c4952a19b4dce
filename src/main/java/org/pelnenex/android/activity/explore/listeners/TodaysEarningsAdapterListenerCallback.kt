/*
 * Handles today's earnings clicks for the Explore fragment without implementing an adapter
 * interface. A symbol opens its page through MainActivity, and view-all opens the earnings tab.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.explore.ExploreOverviewFragment

class TodaysEarningsAdapterListenerCallback(
    private val fragmentWeakRef: WeakReference<out Any>
) {

    fun onSymbolClicked(symbol: String) {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.let { fragment ->
            (fragment.activity as? MainActivity)?.openSymbolPage(symbol)
        }
    }

    fun onViewAllClicked() {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.openEarningsTab()
    }
}
