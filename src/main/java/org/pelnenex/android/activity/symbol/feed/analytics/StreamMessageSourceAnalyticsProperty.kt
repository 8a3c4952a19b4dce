/*
 * Names where a message action started; the name is recorded as the event's context value.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageSourceAnalyticsProperty(val propertyName: String) {
    TICKER("Ticker"),
    STREAM("Stream")
}
