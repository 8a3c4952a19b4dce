/*
 * Receives every app event and passes on only video milestone events, already smart-cast to that
 * type; all other events are silently dropped.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Filter collector that forwards only [STAppEvents.VideoMilestoneEvent].
 */
class VideoMilestoneFilterCollector(
    private val collector: FlowCollector<STAppEvents.VideoMilestoneEvent>,
) : FlowCollector<STAppEvents> {
    override suspend fun emit(value: STAppEvents) {
        if (value is STAppEvents.VideoMilestoneEvent) {
            collector.emit(value)
        }
    }
}
