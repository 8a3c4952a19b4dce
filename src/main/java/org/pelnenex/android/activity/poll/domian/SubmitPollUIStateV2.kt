/*
 * Gives the same four vote-submission outcomes, but success and error carry one SymbolPollDomain
 * instead of a list of discussable tabs, and the two objects still carry nothing.
 */
package org.pelnenex.android.activity.poll.domian

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain

sealed class SubmitPollUIStateV2 : UIState {

    data class SubmitPollUIStateSuccess(val symbolPollDomain: SymbolPollDomain) : SubmitPollUIStateV2()
    data class SubmitPollUIStateError(val symbolPollDomain: SymbolPollDomain) : SubmitPollUIStateV2()
    object SubmitPollServerError : SubmitPollUIStateV2()
    object SubmitPollUIStatePollNoMatchForMessage : SubmitPollUIStateV2()
}
