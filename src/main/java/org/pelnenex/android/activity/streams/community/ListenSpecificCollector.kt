/*
 * This is the filtering stage of the milestone event chain, because ListenSpecificFlow wraps each
 * downstream collector in it. The cast to T is unchecked, so nothing verifies the type here.
 */
package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

// Passes on only video milestone events; everything else is dropped.
internal class ListenSpecificCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<STAppEvents> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: STAppEvents) {
        if (value is STAppEvents.VideoMilestoneEvent) {
            collector.emit(value as T)
        }
    }
}
