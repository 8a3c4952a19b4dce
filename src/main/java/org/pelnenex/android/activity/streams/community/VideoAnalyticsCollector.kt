/*
 * Sends each video milestone event, with the fragment's current video location, to the shared view
 * model for tracking.
 */
package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class VideoAnalyticsCollector(
    private val view: CommunityLatestStreamFragmentV2
) : FlowCollector<STAppEvents.VideoMilestoneEvent> {
    override suspend fun emit(value: STAppEvents.VideoMilestoneEvent) {
        // Events that arrive while hidden or without a location are dropped, not queued.
        if (view.isHidden) return
        view.peekVideoLocation()?.let {
            view.peekVideoSharedViewModel().trackMilestone(value.videoMilestone, it)
        }
    }
}
