/*
 * Lists view kinds for four metrics: sentiment, message volume, participation and buzz level. Each
 * has base, expand-button and expanded variants, and only sentiment and message volume add a
 * two-item variant.
 */
package org.pelnenex.android.activity.symbol.sentiment

enum class SentimentViewType {
    SENTIMENT,
    SENTIMENT_EXPANDBUTTON,
    SENTIMENT_TWOITEMS,
    SENTIMENT_EXPANDED,
    MESSAGEVOLUME,
    MESSAGEVOLUME_EXPANDED,
    MESSAGEVOLUME_EXPANDBUTTON,
    MESSAGEVOLUME_TWOITEMS,
    PARTICIPATION,
    PARTICIPATION_EXPANDBUTTON,
    PARTICIPATION_EXPANDED,
    BUZZLEVEL,
    BUZZLEVEL_EXPANDBUTTON,
    BUZZLEVEL_EXPANDED
}
