/*
 * Names the data kinds sent as the data property of gating events.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentDataType(val type: String){
    SENTIMENT("sentiment"),
    MESSAGE_VOLUME("message_volume"),
    PARTICIPATION_RATIO("participation_ratio")
}
