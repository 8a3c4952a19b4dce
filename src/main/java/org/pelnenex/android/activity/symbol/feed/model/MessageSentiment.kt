/*
 * Sentiment a message can carry; NONE means neither bullish nor bearish.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class MessageSentiment {
    BULLISH,
    BEARISH,
    NONE,
}
