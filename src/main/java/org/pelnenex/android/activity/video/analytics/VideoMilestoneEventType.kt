/*
 * Event names: three seconds is sent as watched_video, and every quartile as video_quartile.
 */
package org.pelnenex.android.activity.video.analytics

enum class VideoMilestoneEventType(val value: String) {
    THREE_SECONDS("watched_video"),
    VIDEO_QUARTILE("video_quartile")
}
