/*
 * Suspends while passing the video player pool's mute flags to the fragment's message adapter.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.video.util.VideoPlayerPool

internal suspend fun observeMutedVideo(fragment: SymbolFeedsFragmentV4) {
    VideoPlayerPool.mutedFlow.collect(MutedVideoCollector(fragment))
}
