package org.pelnenex.android.activity.ui.fragment.User.domain

import org.pelnenex.android.activity.model.Message

/**
 * Domain model for threaded messages.
 */
data class ThreadedConversationMessageDomain(
    val messages: List<Message>,
    val hasPinnedMessage: Boolean
)
