/*
 * Declares suspending fetches for feed messages. The trending symbol and trending topic fetches
 * report their outcome as a Boolean. The symbol, topic, filtered and symbol-detail message fetches
 * return a UIState. Symbol-based fetches can also take optional fundamentals and symbol data.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2

interface SymbolFeedsMessageUseCaseV2 {
    suspend fun fetchTrendingSymbols(): Boolean
    suspend fun fetchSymbolMessages(
        symbol: String,
        limit: Int,
        isFreshFetch: Boolean,
        fundamentals: FundamentalsResponseV2?,
        symbolData: SymbolAttributesWithPrice?
    ): UIState
    suspend fun fetchTrendingTopics(): Boolean
    suspend fun fetchTopicMessages(
        topicId: String,
        isFreshFetch: Boolean
    ): UIState
    /**
     * Takes a post tab, a sentiment and three hide flags, the same fields a SelectedFilters holds,
     * plus a retrieval type and its value.
     */
    suspend fun fetchFilteredMessages(
        symbol: String,
        postFilter: MessageTab,
        sentimentFilter: PostSentimentFilterTypes,
        hideLink: Boolean,
        hideGifs: Boolean,
        hideMultipleCashtags: Boolean,
        type: StreamRetrievalType,
        typeValue: String,
        fundamentals: FundamentalsResponseV2?
    ): UIState

    suspend fun fetchSymbolDetailMessages(
        symbolName: String,
        symbolDetails: SymbolAttributesWithPrice?,
        fundamentals: FundamentalsResponseV2?
    ): UIState
}
