/*
 * Retrofit description of the topic stream endpoint.
 */
package org.pelnenex.android.activity.topic.service

import org.pelnenex.android.activity.user.dto.StreamResponseV2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TopicService {

    companion object {
        private const val TOPIC = "topic"
    }

    /**
     * Resolves to streams/topic/{topic}.json under the base URL; a null max is left out of the
     * query string.
     */
    @GET("streams/$TOPIC/{topic}.json")
    suspend fun getTopicMessages(
        @Path("topic") topic: String,
        @Query("max") max: String?
    ): StreamResponseV2
}
