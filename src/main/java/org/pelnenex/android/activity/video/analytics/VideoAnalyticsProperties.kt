package org.pelnenex.android.activity.video.analytics

/**
 * Parameter keys for video events. DURATION maps to total_duration_seconds.
 */
enum class VideoAnalyticsProperties(val value: String) {
    VIDEO_ID("video_id"),
    MESSAGE_ID("message_id"),
    PLAYER_MODE("player_mode"),
    DURATION("total_duration_seconds"),
    ASPECT_RATIO("aspect_ratio"),
    RESOLUTION("resolution"),
    SYMBOL("symbol"),
    CAPTION_ENABLED("caption_enabled"),
    AUDIO_ENABLED("audio_enabled"),
    COMPLETION_PERCENTAGE("completion_percentage"),
    LOCATION("location"),
    MESSAGE_URL("message_url"),
    WATCHED_DURATION_SECONDS("watched_duration_seconds")
}
