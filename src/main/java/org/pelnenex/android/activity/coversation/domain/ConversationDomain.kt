package org.pelnenex.android.activity.coversation.domain

/**
 * Immutable snapshot; use copy to change messages or scrollPosition.
 */
data class ConversationDomain(
    val messages: List<OptimisticThreadedMessageDomain>,
    val scrollPosition: Int
)
