/*
 * Event names and filter identifiers for the trending feed. The FEED_FILTER_ entries are used as
 * event names, and postTrendingFilter maps the others to a property key. HIDE_AUTOMATED_POSTS has
 * no mapping there, so with a toggle it produces no event.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class TrendingPostEvent(val eventVal: String) {
    FEED_FILTER_CLICKED("feed_filters_click"),
    FEED_FILTER_VIEW("feed_filters_view"),
    FEED_FILTER_UPDATE("feed_filters_update"),
    HIDE_POST_WITH_LINKS("hide_posts_with_links"),
    HIDE_POSTS_WITH_GIFS("hide_posts_with_gifs"),
    HIDE_MULTIPLE_CASHTAG("hide_multiple_cashtag"),
    HIDE_AUTOMATED_POSTS("hide_automated_posts"),
    PAUSE_LIVE_FEED("pause_live_feed"),
    RESET_STREAM_SETTINGS("reset_stream_settings"),
}
