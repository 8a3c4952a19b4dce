/*
 * Loads a topic's messages as a UIState, optionally paged by max.
 */
package org.pelnenex.android.activity.topic.usecase

import org.pelnenex.android.activity.common.UIState

interface TopicUseCase {

    suspend fun getTopicMessages(topic: String, max: Long?): UIState
}
