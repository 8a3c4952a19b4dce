/*
 * Contract for building the discussable tab domains from a poll response. It also covers
 * refreshing them after a vote or a message-delivered poll update, and saving the shared expanded
 * flag.
 */
package org.pelnenex.android.activity.poll.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.poll.domian.DiscussableDomain
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.SubmitPollUIState
import org.pelnenex.android.activity.poll.dtos.PollResponse

interface DiscussableUseCase {
    suspend fun replacePollDomain(pollDomain: PollDomain): UIState
    suspend fun submitVote(pollId: Int, choiceId: Int) : UIState
    /**
     * An update for a poll other than the one currently held yields a no-match state instead of a
     * list.
     */
    suspend fun updatePollFromMessage(updatedPollDomain: PollDomain) : SubmitPollUIState

    suspend  fun convertToDomains(pollResponseDTO: PollResponse, aiSummaryDTO: List<Any>): List<DiscussableDomain>
    suspend fun setDiscussableExpanded(isExpanded: Boolean)

}
