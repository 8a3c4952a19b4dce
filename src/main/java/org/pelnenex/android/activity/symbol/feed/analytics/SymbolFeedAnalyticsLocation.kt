/*
 * Maps each place a symbol feed event can come from to the string sent as its location property.
 * Most values are the lower-case enum name, but STREAMS_CMT sends "cmt".
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class SymbolFeedAnalyticsLocation(val valueName: String) {
    LATEST_TAB("latest_tab"),
    TRENDING_TAB("trending_tab"),
    STREAMS_FOLLOWING("streams_following"),
    STREAMS_WATCHLIST("streams_watchlist"),
    STREAMS_SUGGESTED("streams_suggested"),
    STREAMS_TRENDING("streams_trending"),
    STREAMS_ALL("streams_all"),
    STREAMS_MEDIA("streams_media"),
    STREAMS_CMT("cmt"),
    PROFILE("profile"),
    CONVERSATION_PAGE("conversation_page"),
    SYMBOL_FEED("symbol_feed"),
    WHY_ITS_TRENDING("why_its_trending"),
    TOPIC("topic"),
}
