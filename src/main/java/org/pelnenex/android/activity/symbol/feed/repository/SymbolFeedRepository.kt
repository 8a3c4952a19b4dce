/*
 * Declares the data operations behind a symbol feed page: loading and filtering message streams,
 * paging, caching, announcements, trending topics, likes, following status, and symbol attributes
 * and prices. Many members return only a Boolean, an Int or Any rather than data. Several, such as
 * loadMorePages, getPageNo and hasMorePages, take no arguments, so callers rely on the
 * implementation to track the current symbol and page between calls.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.AnnouncementRequest
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.symbol.feed.model.SymbolStreamResponseDTO
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

interface SymbolFeedRepository {
    suspend fun loadSymbolFeed(symbol: String, filter: String?, type: StreamRetrievalType, typeValue: String?): SymbolStreamResponseDTO
    suspend fun saveTabUiState(symbolFeedTabUiState: UIState): Any
    suspend fun loadCachedFeed(): Boolean
    suspend fun refreshFeed(): SymbolFeedTabUiState
    suspend fun fetchAnnouncement(): Boolean
    suspend fun dismissAnnouncement(request: AnnouncementRequest?): Any
    suspend fun fetchLatestMessages(): Boolean
    suspend fun fetchSymbolAttributes(): Any
    suspend fun fetchTrendingTopics(): Int
    suspend fun getTrendingTopicMessages(topicId: String, pageNo: Int): SymbolStreamResponseDTO
    /**
     * Non-suspend members such as this one, hasMorePages, setCurrentPage, prefetchPage and
     * getPageNo can be called outside a coroutine, so implementations must answer them without
     * suspending.
     */
    fun getMessageCount(): Int
    suspend fun loadMorePages(): Boolean
    fun hasMorePages(): Boolean
    suspend fun fetchPriceAttributes(): Boolean
    suspend fun getFeedState(): Boolean
    suspend fun likeEvent(eventId: String?): Any
    suspend fun fetchFollowingStatus(): Boolean
    fun setCurrentPage(pageNo: Int)
    fun prefetchPage(pageNo: Int)
    suspend fun clearFeedCache(): Boolean
    suspend fun fetchSymbolDetails(): Boolean
    /**
     * Unlike the parameterless load methods, this one takes an explicit symbol and filter string.
     */
    suspend fun fetchFilteredMessages(symbol: String, filters: String, type: StreamRetrievalType, typeValue: String?): SymbolStreamResponseDTO

    fun setAutoRefresh(value: Boolean)

    fun getSymbolAttributesWithPrice(): SymbolAttributesWithPrice?

    suspend fun refreshTrendingTopics(): Boolean

    suspend fun loadPinnedPost(): Boolean

    suspend fun unlikeEvent(eventId: String?): Any

    fun getPageNo(): Int

    suspend fun loadNextPage(): String

    suspend fun fetchSymbolMessages(symbol: String, limit: Int, pageNo: Int): SymbolStreamResponseDTO
}
