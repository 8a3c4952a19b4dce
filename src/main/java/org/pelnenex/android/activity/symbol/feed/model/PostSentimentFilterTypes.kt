/*
 * Sentiment filters for posts, each tied to a string: for example, BULLISH_BEARISH maps to
 * includes_sentiment.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class PostSentimentFilterTypes(val filter: String) {
    ALL_POSTS("none"),
    BULLISH_ONLY("bullish"),
    BEARISH_ONLY("bearish"),
    BULLISH_BEARISH("includes_sentiment"),
}
