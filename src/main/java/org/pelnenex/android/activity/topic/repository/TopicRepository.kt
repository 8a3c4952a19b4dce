/*
 * Contract for fetching one page of a topic's message stream.
 */
package org.pelnenex.android.activity.topic.repository

import org.pelnenex.android.activity.user.dto.StreamResponseV2

interface TopicRepository {

    suspend fun getTopicMessages(topic: String, max: String?): StreamResponseV2?
}
