/*
 * Milestone analytics payload: the milestone type, a resolution string, the whole VideoDomain, an
 * optional location, and caption and audio flags.
 */
package org.pelnenex.android.activity.video.model

import org.pelnenex.android.activity.video.analytics.VideoLocation
import org.pelnenex.android.activity.video.analytics.VideoMilestoneType

data class WatchedVideoAnalyticsDomain(
    val milestoneType: VideoMilestoneType,
    val resolution: String,
    val videoDomain: VideoDomain,
    val location: VideoLocation? = null,
    val captionsEnabled: Boolean,
    val audioEnabled: Boolean
)
