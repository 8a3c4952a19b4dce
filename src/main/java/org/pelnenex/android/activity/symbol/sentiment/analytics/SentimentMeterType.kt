/*
 * Holds the meter name sent as meter_clicked; sentiment is the only value.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentMeterType(val meterName: String) {
    SENTIMENT(meterName = "sentiment")
}
