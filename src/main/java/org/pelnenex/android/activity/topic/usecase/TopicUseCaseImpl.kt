/*
 * Use case that fetches a topic's stream, maps its messages to MessageDomain using the current
 * feature flag, and wraps the outcome in a TopicUIState. The request runs inside
 * NetworkStateHandler.doGetData, which is also given GetTopicMessagesFailure. Whether max is set
 * decides which success state is returned.
 */
package org.pelnenex.android.activity.topic.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.topic.repository.TopicRepository
import org.pelnenex.android.activity.topic.uistate.TopicUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class TopicUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val topicRepository: TopicRepository,
    private val symbolFeedsMapper: SymbolFeedsMapper,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository
) : TopicUseCase {

    override suspend fun getTopicMessages(topic: String, max: Long?): UIState {
        return networkStateHandler.doGetData({
            TopicUIState.GetTopicMessagesFailure
        }) {
            // Only one leading '#' is removed, so '#abc' and 'abc' both request abc, while '##abc'
            // becomes '#abc'; a max of 500 is sent as "500", and null leaves it out.
            topicRepository.getTopicMessages(
                topic = topic.removePrefix("#"),
                max = max?.toString()
            )?.messages?.let { streamMessages ->
                symbolFeedsMapper(
                    streamMessages,
                    messageDomainFF = streamMessageFeatureFlagRepository.getMessageDomainFF()
                ).let { response ->
                    if (max == null) {
                        // No max yields GetTopicMessagesSuccess; any max, even 0, yields
                        // GetMoreTopicMessagesSuccess, each holding a new mutable copy of the
                        // mapped list.
                        TopicUIState.GetTopicMessagesSuccess(response.toMutableList())
                    } else {
                        TopicUIState.GetMoreTopicMessagesSuccess(response.toMutableList())
                    }
                }
            }.orElseCompute {
                // A null response or null message list leaves the chain null, and orElseCompute is
                // given GetTopicMessagesFailure for that case.
                TopicUIState.GetTopicMessagesFailure
            }
        }
    }
}
