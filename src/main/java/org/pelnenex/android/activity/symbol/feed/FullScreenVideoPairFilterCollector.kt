/*
 * Forwards a dismissed video event only when its videoScreenPairId equals the fragment's
 * videoPairId, which is read again at each emission.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoPairFilterCollector(
    private val downstream: FlowCollector<STAppEvents.FullScreenVideoDismissed>,
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<STAppEvents> {
    override suspend fun emit(value: STAppEvents) {
        // This cast is unchecked, so any other event type throws ClassCastException. Upstream must
        // already be narrowed, as FullScreenVideoDismissedTypeFlow does.
        val event = value as STAppEvents.FullScreenVideoDismissed
        if (event.videoScreenPairId == fragment.videoPairId) {
            downstream.emit(event)
        }
    }
}
