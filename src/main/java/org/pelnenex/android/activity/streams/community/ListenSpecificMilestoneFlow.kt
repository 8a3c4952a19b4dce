/*
 * Retypes an event flow as milestone events by casting each item. The wrapped flow must already
 * emit only milestones, as ListenSpecificFlow does.
 */
package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class ListenSpecificMilestoneFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents.VideoMilestoneEvent> {
    override suspend fun collect(collector: FlowCollector<STAppEvents.VideoMilestoneEvent>) =
        flow.collect(ListenSpecificEventCollector(collector))
}
