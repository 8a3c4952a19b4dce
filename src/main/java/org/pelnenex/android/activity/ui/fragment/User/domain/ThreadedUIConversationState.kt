/*
 * Wraps the threaded-conversation domain model as a UIState through a success subtype that carries
 * it.
 */
package org.pelnenex.android.activity.ui.fragment.User.domain

import org.pelnenex.android.activity.common.UIState

/**
 * Represents UI state for threaded conversation
 */
sealed class ThreadedUIConversationState : UIState {
    data class ThreadedUIConversationStateSuccess(
        val domain: ThreadedConversationMessageDomain
    ) : ThreadedUIConversationState()
}
