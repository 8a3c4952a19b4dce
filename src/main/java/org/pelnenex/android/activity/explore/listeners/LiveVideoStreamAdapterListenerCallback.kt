/*
 * Passes a selected live earnings-call stream to the weakly held Explore fragment, so the click
 * becomes a no-op once the fragment is collected.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.explore.ExploreOverviewFragment
import org.pelnenex.android.activity.explore.livevideostream.adapter.LiveVideoStreamAdapterV2

class LiveVideoStreamAdapterListenerCallback(
    private val fragmentWeakRef: WeakReference<out Any>
) : LiveVideoStreamAdapterV2.LiveVideoStreamAdapterListener {

    /**
     * The reference is loosely typed, so a referent that is not an ExploreOverviewFragment makes
     * this cast throw.
     */
    override fun onStreamSelected(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        (fragmentWeakRef.get() as ExploreOverviewFragment?)?.onEarningsCallClicked(
            earningsCallInitializationDomain
        )
    }
}
