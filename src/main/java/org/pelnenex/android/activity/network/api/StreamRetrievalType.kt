/*
 * Maps three stream retrieval modes to the lowercase strings held in type.
 */
package org.pelnenex.android.activity.network.api

enum class StreamRetrievalType(val type: String) {
    LIMIT("limit"),
    MAX("max"),
    SINCE("since")
}
