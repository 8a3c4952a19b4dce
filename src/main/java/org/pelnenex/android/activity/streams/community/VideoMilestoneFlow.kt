package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Wrapper around a Flow<STAppEvents> that only passes on VideoMilestoneEvent instances.
 *
 * Filtering is done by a collector that wraps the downstream collector.
 */
internal class VideoMilestoneFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents> {
    override suspend fun collect(collector: FlowCollector<STAppEvents>) {
        // Each collect call wraps the given collector anew and collects the source, so this flow
        // is as hot or cold as the source.
        flow.collect(
            VideoMilestoneCollector(collector),
        )
    }
}
