package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Adapter that casts [STAppEvents] into [STAppEvents.VideoMilestoneEvent]
 * after the filter step has guaranteed the type.
 */
class VideoMilestoneCastCollector(
    private val collector: FlowCollector<STAppEvents.VideoMilestoneEvent>,
) : FlowCollector<STAppEvents> {
    /**
     * Precondition: every value must already be a VideoMilestoneEvent, or this cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: STAppEvents) {
        collector.emit(value as STAppEvents.VideoMilestoneEvent)
    }
}
