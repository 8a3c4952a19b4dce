/*
 * Filter names reported under the filter property of stream-visit events; value is the string that
 * is sent.
 */
package org.pelnenex.android.activity.streams.community.analytics

enum class CommunityAnalyticsLocation(val value: String) {
    FOLLOWING("following"),
    WATCHLIST("watchlist"),
    TRENDING("trending"),
    SUGGESTED("suggested"),
    ALL("all"),
    CMT("cmt"),
}
