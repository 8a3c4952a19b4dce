/*
 * Holds the key under which the stream adapter variant is recorded.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageAnalyticsProperty(val propertyName: String) {
    STREAM_ADAPTER_VERSION("stream_adapter")
}
