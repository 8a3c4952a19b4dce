/*
 * Wraps a loaded conversation as a UI state; the success case is the only subtype.
 */
package org.pelnenex.android.activity.coversation.domain

import org.pelnenex.android.activity.common.UIState

sealed class ConversationState: UIState {
    data class ConversationStateSuccess(val domain: ConversationDomain): ConversationState()
}
