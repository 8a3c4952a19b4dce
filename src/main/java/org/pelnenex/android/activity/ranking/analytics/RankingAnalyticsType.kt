/*
 * Lists ranking tab kinds, each with the lowercase string it records as an analytics value.
 */
package org.pelnenex.android.activity.ranking.analytics

@Suppress("unused")
enum class RankingAnalyticsType(val value: String) {
    MESSAGES("messages"),
    TRENDING("trending"),
    WATCHERS("watchers"),
    BEAR_MESSAGES("bear_messages"),
    BULL_MESSAGES("bull_messages"),
    MOST_BULLISH("most_bullish"),
    MOST_BEARISH("most_bearish")
}
