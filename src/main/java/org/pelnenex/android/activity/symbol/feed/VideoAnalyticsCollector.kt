/*
 * Records video milestones against a location while the fragment is visible, and resets the symbol
 * state before each one.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.video.analytics.VideoLocation

internal class VideoAnalyticsCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<STAppEvents.VideoMilestoneEvent> {
    override suspend fun emit(value: STAppEvents.VideoMilestoneEvent) {
        // A hidden fragment skips both the reset and the tracking.
        if (fragment.isHidden) return
        fragment.onSymbolStateReset()
        // With no videoLocation, nothing is tracked, but the reset has already run; once
        // isFirstLoadDone is true, FULL_SCREEN_VIDEO is used in its place.
        fragment.videoLocation?.let { videoLocation ->
            fragment.videoSharedViewModel.trackMilestone(
                milestone = value.videoMilestone,
                location = if (fragment.isFirstLoadDone) VideoLocation.FULL_SCREEN_VIDEO else videoLocation,
            )
        }
    }
}
