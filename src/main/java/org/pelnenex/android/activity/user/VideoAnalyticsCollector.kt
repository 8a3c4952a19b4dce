/*
 * Records each video milestone event through the fragment's shared video view model.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.video.analytics.VideoLocation

internal class VideoAnalyticsCollector(
    private val fragment: UserProfileStreamFragmentV2,
) : FlowCollector<STAppEvents.VideoMilestoneEvent> {

    override suspend fun emit(value: STAppEvents.VideoMilestoneEvent) {
        if (fragment.isHidden) return // Don't record events while the fragment is hidden
        // Location is fixed to PROFILE for every milestone, and events that arrive while the
        // fragment is hidden are dropped rather than queued.
        fragment.videoSharedViewModel.trackMilestone(
            milestone = value.videoMilestone,
            location = VideoLocation.PROFILE,
        )
    }
}
