/*
 * Returns Nothing, so this collection ends only by cancellation or by an exception.
 */
package org.pelnenex.android.activity.user

import org.pelnenex.android.activity.video.util.VideoPlayerPool

internal suspend fun UserProfileStreamFragmentV2.observeMutedVideo(): Nothing = with(this) {
    VideoPlayerPool.mutedFlow.collect(MutedVideoCollector(this))
}
