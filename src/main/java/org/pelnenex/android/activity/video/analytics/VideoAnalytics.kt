/*
 * Contract for reporting one reached video milestone along with resolution, caption and audio
 * flags, viewing location and player mode as a single analytics event.
 */
package org.pelnenex.android.activity.video.analytics

import org.pelnenex.android.activity.video.model.VideoDomain

interface VideoAnalytics {
    fun track(
        videoMilestoneType: VideoMilestoneType,
        videoDomain: VideoDomain,
        resolution: String,
        captionsEnabled: Boolean,
        audioEnabled: Boolean,
        location: VideoLocation,
        playerMode: PlayerMode
    )
}
