/*
 * A function object that logs a warning with the topic id and page, then returns SymbolFeedError.
 * Every invocation logs again.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedUIState
import timber.log.Timber

internal class TrendingTopicMessagesErrorState(private val topicId: String, private val page: Int) :
    () -> SymbolFeedUIState {
    override fun invoke(): SymbolFeedUIState {
        Timber.tag("SymbolFeedsMessageUseCaseV2")
            .w("Topic fetch returned empty/null topicId=%s page=%s", topicId, page)
        return SymbolFeedUIState.SymbolFeedError
    }
}
