package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Safe cast collector that unwraps filtered events to their concrete type.
 *
 * This collector safely casts events from type T (STAppEvents) to
 * VideoMilestoneEvent. The cast is guaranteed to be safe because VideoMilestoneCollector
 * has already filtered the events to only include VideoMilestoneEvent instances.
 *
 * @param T The input type (must be STAppEvents)
 */
internal class VideoMilestoneCastCollector<in T : STAppEvents>(
    private val collector: FlowCollector<STAppEvents.VideoMilestoneEvent>,
) : FlowCollector<T> {
    /**
     * The cast throws ClassCastException for any other event type and ends collection. It holds
     * only when the upstream is wrapped in VideoMilestoneFlow.
     */
    override suspend fun emit(value: T) {
        // Safe cast - VideoMilestoneCollector already filtered
        collector.emit(value as STAppEvents.VideoMilestoneEvent)
    }
}
