/*
 * Names the stream adapter variant, recorded by its lowercase valueName.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageAdapterVersion(val valueName: String) {
    V1("v1"),
    V2("v2"),
    CONCAT("concat")
}
