/*
 * Collects global full-screen video requests meant for this fragment and binds and shows its video
 * view for each one.
 */
package org.pelnenex.android.activity.user.profile

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.util.extensions.show

/**
 * Observes global video view events and shows the full screen video view.
 */
internal suspend fun UserProfileFragmentV2.observeVideoViewEvent() {
    // Suspends for as long as the flow emits, so it must run in a coroutine that is cancelled with
    // the fragment.
    GlobalEventBus.getEventFlow()
        .filterIsInstance<STAppEvents.OpenFullScreenVideoRequest>()
        .filter { it.videoScreenPairId.startsWith("${videoScreenPairId}:") }
        .collect { event ->
            videoPairId = event.videoScreenPairId
            getBinding().video.apply {
                // The trailing lambda closes the full-screen video through the enclosing fragment.
                bind(event.videoDomain.id, event.videoDomain.url, event.videoDomain.thumbnailUrl, event.prefetcher) {
                    this@observeVideoViewEvent.closeFullScreenVideo()
                }
                show()
            }
        }
}
