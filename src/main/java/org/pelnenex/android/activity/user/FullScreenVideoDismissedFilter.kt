/*
 * Keeps only dismissals whose pair id matches the fragment's current videoPairId, using
 * FullScreenVideoDismissedFilterCollector on each collect.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class FullScreenVideoDismissedFilter(
    private val source: Flow<STAppEvents.FullScreenVideoDismissed>,
    private val fragment: UserProfileStreamFragmentV2,
) : Flow<STAppEvents.FullScreenVideoDismissed> {

    override suspend fun collect(collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>) {
        // The fragment's videoPairId is read on every event rather than captured here, so a pair
        // id that changes mid-collection applies to later events.
        source.collect(FullScreenVideoDismissedFilterCollector(collector, fragment))
    }
}
