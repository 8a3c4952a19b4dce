/*
 * Describes each ranking kind by its request value, title string resource, analytics property name
 * and ad type, and maps each kind to an analytics type and a description string. The entries
 * before the V2 group have an empty ad type, and each V2 entry carries one. Several earlier and V2
 * pairs resolve to the same analytics type and description.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.StringRes
import org.pelnenex.android.R
import org.pelnenex.android.activity.ranking.analytics.RankingAnalyticsType

enum class RankingType(
    val value: String,
    @StringRes val titleResId: Int,
    val analyticsProperty: String,
    val customAdType: String,
) {

    /**
     * Entries in this group pass an empty customAdType.
     */
    BEAR_MESSAGES("msg_bear", R.string.txt_most_bearish, "most_bearish", ""),
    BULL_MESSAGES("msg_bull", R.string.txt_most_bullish, "most_bullish", ""),
    MOST_ACTIVE("msg", R.string.ranking_messages_title, "most_active", ""),
    TRENDING("ts", R.string.ranking_trending_2_title, "trending", ""),
    WATCHERS("wl", R.string.ranking_watchlist_title, "watchers", ""),

    //V2 Ranking
    TOP_GAINERS_V2("top_gainers", R.string.top_gainers_alert_title, "top_gainers", "top_gainers"),
    TOP_LOSERS_V2("top_losers", R.string.top_losers_alert_title, "top_losers", "top_losers"),
    MOST_ACTIVE_V2("most_active", R.string.ranking_messages_title, "most_active", "most_active"),
    /**
     * The request value can differ from analyticsProperty: TRENDING_V2 requests "symbols_enhanced"
     * but reports "trending", the same property as TRENDING.
     */
    TRENDING_V2("symbols_enhanced", R.string.ranking_trending_2_title, "trending", "trending"),
    TOP_WATCHED_V2("top_watched", R.string.ranking_watchlist_title, "watchers", "top_watched"),
    /**
     * The analyticsProperty "top_bullish" differs from the value "most_bullish".
     */
    MOST_BULLISH("most_bullish", R.string.ranking_most_bullish_title, "top_bullish", "most_bullish"),
    MOST_BEARISH("most_bearish", R.string.ranking_most_bearish_title, "top_bearish", "most_bearish");

    /**
     * The when has no else, so any new entry needs its own branch here. TOP_LOSERS_V2 and
     * TOP_GAINERS_V2 share the bear and bull message types.
     */
    fun toAnalyticsType() = when (this) {
        MOST_ACTIVE, MOST_ACTIVE_V2 -> RankingAnalyticsType.MESSAGES
        TRENDING, TRENDING_V2 -> RankingAnalyticsType.TRENDING
        WATCHERS, TOP_WATCHED_V2 -> RankingAnalyticsType.WATCHERS
        BEAR_MESSAGES, TOP_LOSERS_V2 -> RankingAnalyticsType.BEAR_MESSAGES
        BULL_MESSAGES, TOP_GAINERS_V2 -> RankingAnalyticsType.BULL_MESSAGES
        MOST_BULLISH -> RankingAnalyticsType.MOST_BULLISH
        MOST_BEARISH -> RankingAnalyticsType.MOST_BEARISH
    }

    @StringRes
    fun toDisplayMessage() = when (this) {
        MOST_ACTIVE, MOST_ACTIVE_V2 -> R.string.ranking_messages_description
        TRENDING, TRENDING_V2 -> R.string.ranking_trending_description
        WATCHERS, TOP_WATCHED_V2 -> R.string.ranking_watchlist_description
        // BEAR_MESSAGES and BULL_MESSAGES use their title strings as their description too.
        BEAR_MESSAGES -> R.string.txt_most_bearish
        TOP_LOSERS_V2 -> R.string.top_losers_alert_text
        BULL_MESSAGES -> R.string.txt_most_bullish
        TOP_GAINERS_V2 -> R.string.top_gainers_alert_text
        MOST_BULLISH -> R.string.ranking_most_bullish_message_description
        MOST_BEARISH -> R.string.ranking_most_bearish_message_description
    }
}
