/*
 * Pairs a conversation's list of messages with an integer scroll position.
 */
package org.pelnenex.android.activity.coversation.domain

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

data class ConversationDomain(
    val messages: List<MessageDomain>,
    val scrollPosition: Int
)
