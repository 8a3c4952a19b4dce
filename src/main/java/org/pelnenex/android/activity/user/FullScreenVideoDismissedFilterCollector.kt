/*
 * Passes a dismissal downstream only when its videoScreenPairId equals the fragment's videoPairId,
 * and drops unmatched events silently.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoDismissedFilterCollector(
    private val collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>,
    private val fragment: UserProfileStreamFragmentV2,
) : FlowCollector<STAppEvents.FullScreenVideoDismissed> {

    override suspend fun emit(value: STAppEvents.FullScreenVideoDismissed) {
        // Only forward dismissals that belong to this screen's video
        if (value.videoScreenPairId == fragment.videoPairId) {
            // Downstream runs in the same coroutine, so the next event is not processed until this
            // emit returns.
            collector.emit(value)
        }
    }
}
