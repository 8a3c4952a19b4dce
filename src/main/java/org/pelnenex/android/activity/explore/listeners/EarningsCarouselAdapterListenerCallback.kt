/*
 * Forwards clicks from the earnings carousel adapter to the explore overview fragment. It holds
 * the fragment only through a weak reference, so each callback does nothing once the fragment has
 * been collected.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.explore.earningscarousel.adapter.EarningsCarouselAdapterV2

class EarningsCarouselAdapterListenerCallback(
    fragmentWeakRef: WeakReference<ExploreOverviewFragment>,
) : EarningsCarouselAdapterV2.EarningsCarouselAdapterListener {

    private val fragmentRef = fragmentWeakRef

    override fun onSymbolClick(symbol: String) {

        val frag = fragmentRef.get()

        frag?.openSymbol(symbol)
    }

    override fun onMoreClick() {
        fragmentRef.get()?.openEarnings()
    }


    override fun openQuartrLink() {
        // Only a MainActivity host opens the external link; a detached fragment (null activity) or
        // any other host ignores the click.
        val activity = fragmentRef.get()?.activity
        if (activity is MainActivity) {
            activity.openUrl("https://quartr.com")
        }
    }
}
