/*
 * Narrows a flow of app events to video milestone events by casting each one, so the upstream must
 * already be filtered or the cast throws.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Flow adapter that emits only [STAppEvents.VideoMilestoneEvent].
 */
class VideoMilestoneEventFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents.VideoMilestoneEvent> {
    override suspend fun collect(collector: FlowCollector<STAppEvents.VideoMilestoneEvent>) {
        flow.collect(VideoMilestoneCastCollector(collector))
    }
}
