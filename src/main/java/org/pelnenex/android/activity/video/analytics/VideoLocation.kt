/*
 * Screens where a video can be watched, each with the string sent as the location property.
 * fromValue looks up an exact value in a map built once from entries; null or unmatched input
 * gives null, and FULL_SCREEN_VIDEO matches only its value with the space.
 */
package org.pelnenex.android.activity.video.analytics

enum class VideoLocation(val value: String) {
    LATEST_TAB("latest_tab"),
    TRENDING_TAB("trending_tab"),
    CONVERSATION_PAGE("conversation_page"),
    PROFILE("profile"),
    TOPIC("topic"),
    STREAMS_FOLLOWING("streams_following"),
    STREAMS_SUGGESTED("streams_suggested"),
    STREAMS_WATCHLIST("streams_watchlist"),
    STREAMS_TRENDING("streams_trending"),
    STREAMS_POPULAR("streams_popular"),
    TOPICS_PAGE("topics_page"),
    SEARCH_RESULTS_PAGE("search_results_page"),
    FULL_SCREEN_VIDEO("full screen_video");

    companion object {
        private val map = VideoLocation.entries.associateBy(VideoLocation::value)
        fun fromValue(value: String?): VideoLocation? = value?.let { map[it] }
    }
}
