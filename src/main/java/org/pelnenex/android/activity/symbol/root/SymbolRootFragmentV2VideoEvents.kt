/*
 * Listens on the global event bus for full-screen video requests whose pair id matches this
 * fragment's, and plays each one in the fragment's full-screen video view, binding it before
 * making it visible.
 */
package org.pelnenex.android.activity.symbol.root

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.util.extensions.show

/**
 * Suspends for as long as the bus keeps emitting, so launch it from a coroutine tied to the
 * fragment's lifetime.
 */
internal suspend fun SymbolRootFragmentV2.collectVideoViewEvents() {
    GlobalEventBus.eventFlow
        .filterIsInstance<STAppEvents.OpenFullScreenVideoRequest>()
        // Only handle requests addressed to this screen.
        .filter { it.videoScreenPairId == this.videoScreenPairId }
        .collect {
            showFullScreenVideo(it)
        }
}

private fun SymbolRootFragmentV2.showFullScreenVideo(
    request: STAppEvents.OpenFullScreenVideoRequest,
) {
    val videoView = binding.fullScreenVideoView
    videoView.bind(
        stableId = request.videoDomain.stableId,
        videoUrl = request.videoDomain.videoUrl,
        thumbnailUrl = request.videoDomain.thumbnailUrl,
        prefetcher = request.prefetcher,
        onDismiss = { hideFullScreenVideo() },
    )
    videoView.show()
}
