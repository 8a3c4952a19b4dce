/*
 * Repository that forwards topic-stream requests straight to TopicService without caching or
 * mapping.
 */
package org.pelnenex.android.activity.topic.repository

import javax.inject.Inject
import org.pelnenex.android.activity.topic.service.TopicService
import org.pelnenex.android.activity.user.dto.StreamResponseV2

class TopicRepositoryImpl @Inject constructor(
    private val topicService: TopicService
) : TopicRepository {

    override suspend fun getTopicMessages(topic: String, max: String?): StreamResponseV2? {
            // Network and parsing exceptions are not caught here and reach the use case.
            return topicService.getTopicMessages(topic, max)
    }
}
