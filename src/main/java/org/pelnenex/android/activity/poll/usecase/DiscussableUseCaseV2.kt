/*
 * Contract for a second discussable use case with separate expanded flags for the poll and the
 * earnings summary, where DiscussableUseCase has a single shared flag. It replaces a symbol's poll
 * with an updated PollDomain, and turns symbol discussions or a poll response into a UIState.
 */
package org.pelnenex.android.activity.poll.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.symbol.SymbolDiscussionsDTO
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.SubmitPollUIStateV2
import org.pelnenex.android.activity.poll.dtos.PollResponse
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain

interface DiscussableUseCaseV2 {
    suspend fun replacePollDomain(pollDomain: PollDomain): UIState
    suspend fun submitVote(pollId: Int, choiceId: Int) : UIState

    suspend fun setPollExpanded(isExpanded: Boolean)
    suspend  fun setEarningsSummaryExpanded(isExpanded: Boolean)

    suspend fun replaceSymbolPoll(currentSymbolPollDomain : SymbolPollDomain?, updatedPollDomain: PollDomain) : SubmitPollUIStateV2
    /**
     * Both this input and the poll response below are nullable, so an implementation returns a
     * UIState even for a missing payload.
     */
    suspend fun loadSymbolDiscussions(symbolDiscussions :SymbolDiscussionsDTO?): UIState
    suspend fun convertPollResponse(pollResponse: PollResponse?) : UIState

}
