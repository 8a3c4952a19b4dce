/*
 * Suspends while it collects global app events. It keeps only video milestones, retypes them and
 * hands each to a VideoMilestoneCollector built around the fragment, for as long as the event flow
 * runs.
 */
package org.pelnenex.android.activity.streams.community

import org.pelnenex.android.activity.globaleventflow.GlobalEventBus

internal class VideoAnalyticsObserver(private val fragment: CommunityPopularStreamFragmentV2) {
    suspend fun collectVideoMilestones() {
        val globalFlow = GlobalEventBus.instance.eventFlow
        val listenSpecificFlow = ListenSpecificFlow(globalFlow)
        val listenSpecificEvent = ListenSpecificMilestoneFlow(listenSpecificFlow)
        listenSpecificEvent.collect(
            VideoMilestoneCollector(
                fragment
            )
        )
    }
}
