package org.pelnenex.android.activity.poll.domian

import org.pelnenex.android.activity.common.UIState

/**
 * A loaded or voted poll; the error state still carries the poll the server sent back with its
 * errors.
 */
sealed class PollUIState : UIState {
    data class PollUIStateSuccess(val pollDomain: PollDomain) : PollUIState()
    data class PollUIStateError(val pollDomain: PollDomain) : PollUIState()
}
