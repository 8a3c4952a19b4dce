/*
 * Retrofit declarations for the threading endpoints; Retrofit builds the implementation, filling
 * path segments from @Path arguments and adding @Query arguments as query parameters, with null
 * values left out. Two overloads share the user stream path and two share the thread path,
 * differing in argument and response types, so the caller picks the parsing model by which
 * overload it calls.
 */
package org.pelnenex.android.activity.threadedmessage.v2.service

import org.pelnenex.android.activity.threadedmessage.dto.ThreadedMessageResponse
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedMessageResponseV2
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ThreadingStreamServiceInterface {
    @GET("streams/v2/following")
    suspend fun getThreadedCommunityLatestStreamV2(
        @Query("starting_after") startingAfter: String?
    ): ThreadedProfileStreamResponseV2

    @GET("user_streams/{userID}")
    suspend fun getThreadedUserStream(
        @Path("userID") userId: Int?, @Query("starting_after") startingAfter: Long?
    ): ThreadedProfileStreamResponseV2

    @GET("user_streams/{userID}")
    suspend fun getThreadedUserStream(
        @Path("userID") userId: String?, @Query("starting_after") startingAfter: String?
    ): ThreadedConversationResponse

    @GET("threads/v1/{messageID}.json")
    suspend fun getThreadedMessageDetails(
        @Path("messageID") messageId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("starting_before") startingBefore: String? = null,
        @Query("recent") recent: String?,
        @Query("conversation") conversation: String?,
        @Query("sort_by") sortBy: String? = null,
    ): ThreadedMessageResponse

    /**
     * This Long-typed variant is the one the V2 repository calls; unlike the String variant above,
     * no parameter has a default, so every argument must be passed.
     */
    @GET("threads/v1/{messageID}.json")
    suspend fun getThreadedMessageDetailsV2(
        @Path("messageID") messageId: Long,
        @Query("starting_after") startingAfter: Long?,
        @Query("starting_before") startingBefore: Long?,
        @Query("recent") recent: String?,
        @Query("conversation") conversation: String?,
        @Query("sort_by") sortBy: String?
    ): ThreadedMessageResponseV2

    companion object
}
