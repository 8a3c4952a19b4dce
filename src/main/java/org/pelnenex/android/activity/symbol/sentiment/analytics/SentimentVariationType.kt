/*
 * Holds the name sent as the variation property; sentiment_only is the only value.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentVariationType(val variationName: String) {
    SENTIMENT_ONLY("sentiment_only")

}
