/*
 * Retrofit interface for the poll endpoints. A GET on polls/index sends its three arguments as the
 * visibility, sort and limit query parameters. A POST on polls/vote sends the VoteRequest as the
 * body.
 */
package org.pelnenex.android.activity.poll.service

import org.pelnenex.android.activity.poll.dtos.PollsIndexResponse
import org.pelnenex.android.activity.poll.dtos.UpdatedPollResponse
import org.pelnenex.android.activity.poll.dtos.VoteRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PollService {
    @GET("polls/index")
    suspend fun getPollsIndex(
        @Query("visibility") visibility: String,
        @Query("sort") sort: String,
        @Query("limit") limit: Int
    ): PollsIndexResponse


    @POST("polls/vote")
    suspend fun submitPollVote(@Body voteRequest: VoteRequest): UpdatedPollResponse

}
