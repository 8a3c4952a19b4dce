/*
 * Property keys for trending filter payloads. The three HIDE_ keys use the same strings as the
 * matching TrendingPostEvent entries. FEED_FILTER_CONTEXT is sent as a value, never as a key.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class TrendingPostAnalyticsProperty(val propertyName: String) {
    HIDE_MULTIPLE_CASHTAG("hide_multiple_cashtag"),
    HIDE_POSTS_WITH_GIFS("hide_posts_with_gifs"),
    HIDE_POSTS_WITH_LINKS("hide_posts_with_links"),
    SENTIMENT("sentiment"),
    POST_TYPE("post_type"),
    FEED_FILTER_CONTEXT("streams_feed_filter_view"),
    ACTION("action"),
}
