package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Coroutine body for video analytics observation.
 * Collects the video milestone events of the global event bus into the fragment's analytics collector.
 */
internal class ObserveVideoAnalyticsLambda(
    private val fragment: CommunityLatestStreamFragmentV2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ): Unit {
        val bus: GlobalEventBus = GlobalEventBus
        val events: Flow<STAppEvents> = bus.eventFlow

        // The filter must be innermost, because the cast layer would throw on the first non-video
        // event of the raw bus.
        val videoMilestoneFlow: Flow<STAppEvents.VideoMilestoneEvent> =
            VideoMilestoneCastFlow(
                VideoMilestoneFlow(events),
            )
        // Suspends while the bus keeps emitting, until cancelled or the flow completes.
        videoMilestoneFlow.collect(
            collector =
                VideoAnalyticsCollector(fragment),
        )
    }
}
