package org.pelnenex.android.activity.ui.fragment.User.domain

import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessage

/**
 * Domain model for threaded messages.
 */
data class ThreadedConversationMessageDomain(
    val messages: List<ThreadMessage>,
    val hasPinnedMessage: Boolean
)
