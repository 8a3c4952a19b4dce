package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Type-safe wrapper that casts Flow<STAppEvents> to Flow<VideoMilestoneEvent>
 *
 * The wrapped flow is expected to be filtered already; each event is cast
 * when collecting to maintain type safety with downstream operators.
 */
internal class VideoMilestoneCastFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents.VideoMilestoneEvent> {
    /**
     * The wrapped flow must emit only VideoMilestoneEvent, as VideoMilestoneFlow ensures. Any
     * other event fails collection with ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<STAppEvents.VideoMilestoneEvent>) {
        flow.collect(
            VideoMilestoneCastCollector(collector),
        )
    }
}
