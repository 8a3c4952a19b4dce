/*
 * Calls fragment.resetFeed for each FullScreenVideoDismissed event it receives. The event's
 * fields, including its pair id, are never read here, so any filtering has to happen upstream.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class FullScreenVideoDismissedCollector(private val fragment: SymbolFeedsFragmentV4) : FlowCollector<STAppEvents.FullScreenVideoDismissed> {

    override suspend fun emit(value: STAppEvents.FullScreenVideoDismissed) {
        onFullScreenVideoDismissed(value)
    }

    private fun onFullScreenVideoDismissed(it: STAppEvents.FullScreenVideoDismissed) {
        fragment.resetFeed()
    }
}
