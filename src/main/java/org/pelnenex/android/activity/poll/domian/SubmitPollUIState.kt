/*
 * Outcomes of a vote submission: success and error carry the tab list to show, while the two
 * objects carry no data.
 */
package org.pelnenex.android.activity.poll.domian

import org.pelnenex.android.activity.common.UIState

sealed class SubmitPollUIState : UIState {

    data class SubmitPollUIStateSuccess(val domain: List<DiscussableDomain>) : SubmitPollUIState()
    data class SubmitPollUIStateError(val domain: List<DiscussableDomain>) : SubmitPollUIState()
    object SubmitPollServerError : SubmitPollUIState()
    object SubmitPollUIStatePollNoMatchForMessage : SubmitPollUIState()
}
