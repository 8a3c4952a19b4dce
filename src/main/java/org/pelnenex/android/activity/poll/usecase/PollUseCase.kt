/*
 * Declares the poll operations: rebuilding a poll state from an existing domain, submitting a vote
 * by poll and choice id, and mapping a possibly null response to a nullable domain.
 */
package org.pelnenex.android.activity.poll.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.domian.PollUIState
import org.pelnenex.android.activity.poll.dtos.PollResponse

interface PollUseCase {
    suspend fun loadPollDomain(pollDomain: PollDomain): PollUIState

    suspend fun submitPollVote(
        pollId: Int,
        choiceId: Int,
    ): UIState

    suspend fun createPollDomain(pollResponseDTO: PollResponse?): PollDomain?
}
