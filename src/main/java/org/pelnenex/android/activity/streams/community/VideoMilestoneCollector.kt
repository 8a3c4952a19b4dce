package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Filter collector that only passes VideoMilestoneEvent instances on.
 *
 * This collector wraps the actual collector and filters events at the collection
 * level, before they reach the collector.
 *
 * @param T The type of events being collected
 */
internal class VideoMilestoneCollector<T : STAppEvents>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * Every other event type returns without emitting, so downstream sees only VideoMilestoneEvent
     * and VideoMilestoneCastCollector's cast holds.
     */
    override suspend fun emit(value: T) {
        if (value is STAppEvents.VideoMilestoneEvent) {
            collector.emit(value)
        }
        // Non-video milestone events are filtered out silently
    }
}
