package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

// Casts every incoming event to a video milestone event before passing it on.
internal class ListenSpecificEventCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<STAppEvents> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: STAppEvents) {
        // Any other event type throws ClassCastException here, so the upstream must already emit
        // only milestone events.
        collector.emit(value as STAppEvents.VideoMilestoneEvent as T)
    }
}
