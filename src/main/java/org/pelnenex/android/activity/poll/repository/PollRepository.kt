/*
 * Abstracts poll network access: fetching a filtered, sorted, limited poll index, and posting a
 * vote that returns the updated poll.
 */
package org.pelnenex.android.activity.poll.repository

import org.pelnenex.android.activity.poll.dtos.PollsIndexResponse
import org.pelnenex.android.activity.poll.dtos.UpdatedPollResponse
import org.pelnenex.android.activity.poll.dtos.VoteRequest

interface PollRepository {

    suspend fun getPollsIndex(visibility: String, sort: String, limit: Int): PollsIndexResponse
    suspend fun submitPollVote(voteRequest: VoteRequest) :UpdatedPollResponse

}
