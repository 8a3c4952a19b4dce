/*
 * Pairs a message with the message it replies to and that message's index; both of these default
 * to null.
 */
package org.pelnenex.android.activity.coversation.domain

import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

data class OptimisticThreadedMessageDomain(
    val message: MessageDomain,
    val messageReplyTo: MessageDomain? = null,
    val messageReplyToIndex: Int? = null
)
