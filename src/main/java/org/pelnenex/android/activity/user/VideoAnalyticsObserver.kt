package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.filterIsInstance

import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 * Listens for video milestone events on the global event bus and hands them to the fragment's collector.
 */
internal class VideoAnalyticsObserver(private val fragment: UserProfileStreamFragmentV2) {
    /**
     * Suspends while the bus keeps emitting; anything that is not a VideoMilestoneEvent is dropped
     * before the collector.
     */
    suspend fun observe() {
        GlobalEventBus.eventFlow
            .filterIsInstance<STAppEvents.VideoMilestoneEvent>()
            .collect(VideoAnalyticsCollector(fragment))
    }
}
