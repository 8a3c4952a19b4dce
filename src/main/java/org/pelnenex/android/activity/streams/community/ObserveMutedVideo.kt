/*
 * Forwards each muted-state value from the player pool to the stream adapter, if there is one.
 */
package org.pelnenex.android.activity.streams.community

import org.pelnenex.android.activity.video.util.VideoPlayerPool

internal suspend fun CommunityLatestStreamFragmentV2.observeMutedVideo() {
    VideoPlayerPool.mutedFlow.collect { peekStreamAdapter()?.setVideoMuted(it) }
}
