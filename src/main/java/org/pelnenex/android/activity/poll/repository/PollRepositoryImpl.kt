/*
 * Implements PollRepository as a thin pass-through to PollService. Each call forwards its
 * arguments unchanged and returns the service response, with no caching, mapping or error
 * handling, so exceptions from the call reach the caller.
 */
package org.pelnenex.android.activity.poll.repository

import javax.inject.Inject
import org.pelnenex.android.activity.poll.dtos.PollsIndexResponse
import org.pelnenex.android.activity.poll.dtos.UpdatedPollResponse
import org.pelnenex.android.activity.poll.dtos.VoteRequest
import org.pelnenex.android.activity.poll.service.PollService

class PollRepositoryImpl @Inject constructor(private val pollService: PollService) : PollRepository {

    override suspend fun getPollsIndex(
        visibility: String,
        sort: String,
        limit: Int
    ): PollsIndexResponse {
        return pollService.getPollsIndex(
            visibility, sort, limit
        )
    }

    override suspend fun submitPollVote(voteRequest: VoteRequest): UpdatedPollResponse {
        return pollService.submitPollVote(voteRequest)
    }

}
