/*
 * Deeplink payload for the symbol feed, whose topic selection defaults to null when none is given.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

data class SymbolFeedDeeplinkEvent(
    val topicSelection: TopicSelection? = null
) {
    data class TopicSelection(
        val topicId: String,
        val label: String?,
        val position: Int
    )
}
