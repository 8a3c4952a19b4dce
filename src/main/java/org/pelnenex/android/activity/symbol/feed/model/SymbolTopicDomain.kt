/*
 * Holds one topic's id, label, description and message count, each nullable.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class SymbolTopicDomain(
    val topicId: String?,
    val label: String?,
    val description: String?,
    val messageCount: Int?
)
