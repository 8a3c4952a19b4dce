/*
 * Builds a string-only property map from a video's metadata, playback flags, location and player
 * mode, then hands it to AnalyticsManager as one event. Quartile milestones add a completion
 * percentage and a watched duration scaled from the total duration. The three-second milestone
 * gets a fixed watched duration of 3 and its own event name. The optional symbol and share link
 * are added only when they are present.
 */
package org.pelnenex.android.activity.video.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.video.model.VideoDomain
import kotlin.math.roundToInt

class VideoAnalyticsImpl @Inject constructor(
    private val analytics: AnalyticsManager
) : VideoAnalytics {

    override fun track(
        videoMilestoneType: VideoMilestoneType,
        videoDomain: VideoDomain,
        resolution: String,
        captionsEnabled: Boolean,
        audioEnabled: Boolean,
        location: VideoLocation,
        playerMode: PlayerMode
    ) {
        val params = mutableMapOf<String, String>()
        params[VideoAnalyticsProperties.VIDEO_ID.value] = videoDomain.videoId.toString()
        // Duration is rounded to the nearest whole number before it becomes a string, e.g. 12.6 is
        // sent as "13"; a NaN duration makes roundToInt throw.
        params[VideoAnalyticsProperties.DURATION.value] = videoDomain.duration.roundToInt().toString()
        params[VideoAnalyticsProperties.MESSAGE_ID.value] = videoDomain.messageId
        params[VideoAnalyticsProperties.ASPECT_RATIO.value] = videoDomain.aspectRatio.toString()
        params[VideoAnalyticsProperties.RESOLUTION.value] = resolution

        // When symbol is null the key is left out of the map entirely rather than sent as an empty
        // value.
        videoDomain.symbol?.let {
            params[VideoAnalyticsProperties.SYMBOL.value] = it
        }

        // The map holds only strings, so booleans are sent as the literal text "true" or "false".
        params[VideoAnalyticsProperties.CAPTION_ENABLED.value] = if (captionsEnabled) "true" else "false"
        params[VideoAnalyticsProperties.AUDIO_ENABLED.value] = if (audioEnabled) "true" else "false"
        params[VideoAnalyticsProperties.LOCATION.value] = location.value
        params[VideoAnalyticsProperties.PLAYER_MODE.value] = playerMode.value

        when (videoMilestoneType) {
            VideoMilestoneType.THREE_SECONDS -> {

            }
            VideoMilestoneType.QUARTILE_25,
            VideoMilestoneType.QUARTILE_50,
            VideoMilestoneType.QUARTILE_75,
            VideoMilestoneType.QUARTILE_100 -> {
                params[VideoAnalyticsProperties.COMPLETION_PERCENTAGE.value] = videoMilestoneType.value
            }
        }

        // Gives each quartile the fraction of the total it stands for; null marks the three-second
        // milestone, which has no percentage.
        val completionFraction: Float? = when (videoMilestoneType) {
            VideoMilestoneType.THREE_SECONDS   -> null
            VideoMilestoneType.QUARTILE_25      -> 0.25f
            VideoMilestoneType.QUARTILE_50      -> 0.50f
            VideoMilestoneType.QUARTILE_75      -> 0.75f
            VideoMilestoneType.QUARTILE_100     -> 1.00f
        }

        completionFraction?.let {
            params[VideoAnalyticsProperties.COMPLETION_PERCENTAGE.value] = videoMilestoneType.value
        }

        // The total is scaled by the fraction and rounded, e.g. a duration of 42 at QUARTILE_75
        // gives 31.5 and is sent as 32; THREE_SECONDS has a null fraction, so 3 is used.
        val watchedDuration = completionFraction?.let {
            (videoDomain.duration * it).roundToInt()
        } ?: 3
        params[VideoAnalyticsProperties.WATCHED_DURATION_SECONDS.value] = watchedDuration.toString()

        // The share link is sent under message_url, and only when it is non-null.
        videoDomain.shareLink?.let {
            params[VideoAnalyticsProperties.MESSAGE_URL.value] = it
        }

        // All quartiles share the video_quartile event name and are told apart by
        // completion_percentage; THREE_SECONDS is sent as watched_video.
        val eventName = when (videoMilestoneType) {
            VideoMilestoneType.THREE_SECONDS -> VideoMilestoneEventType.THREE_SECONDS.value
            VideoMilestoneType.QUARTILE_25,
            VideoMilestoneType.QUARTILE_50,
            VideoMilestoneType.QUARTILE_75,
            VideoMilestoneType.QUARTILE_100 -> VideoMilestoneEventType.VIDEO_QUARTILE.value
        }

        analytics.trackEvent(
            AnalyticsEvent(
                eventName = eventName,
                properties = params,
                eventType = "Other"
            )
        )
    }
}
