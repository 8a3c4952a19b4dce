/*
 * Defines the community data layer: feature-flag checks, the saved tab selection, and network
 * fetches for following, public, watchlist and trending streams. Every member is a suspend
 * function, so callers need a coroutine.
 */
package org.pelnenex.android.activity.streams.community.respository

import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.streams.model.CommunityTabSelectionSerialized
import org.pelnenex.android.activity.streams.model.PopularStreamResponse
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

interface CommunityRepository {

    suspend fun isThreadingEnabled(): Boolean

    suspend fun getSavedTabSelection(): CommunityTabSelectionSerialized?

    suspend fun getCommunityLatestStream(startingAfter : String?): ThreadedConversationResponse

    suspend fun isPopularCommunityTabEnabled(): Boolean //GROWTH-1277-popular-community-tab-android

    suspend fun isPopularTrendingEnabled(): Boolean //GROWTH-1390-community-popular-trending-enabled-android

    suspend fun isNewCommunityTabEnabled() : Boolean

    suspend fun isPopularAllPillEnabled() : Boolean

    suspend fun saveTabSelection(communityTabSelectionSerialized : CommunityTabSelectionSerialized?)

    suspend fun getAdditionalMessages(streamType: String?, messageId: String?): StreamResponse

    suspend fun getLatestMessages(streamType: String?, messageId: String?): StreamResponse

    suspend fun getPublicStream(streamType: String?): StreamResponse

    suspend fun getWatchlistStream(watchlistID: String?): StreamResponse

    suspend fun getLatestWatchlistStream(watchlistID: String?, messageId: String?): StreamResponse

    suspend fun getAdditionalWatchlistStream(watchlistID: String?, messageId: String?): StreamResponse

    /**
     * The defaults of 10 items and page 1 are declared here. Kotlin does not let overrides
     * redeclare them, so any call through an implementation that omits these arguments gets these
     * values.
     */
    suspend fun getPopularTrendingMessagesByStreamType(streamType : String, limit : Int = 10, pageNum : Int = 1): PopularStreamResponse

    suspend fun getPopularTrendingMessagesByRegion(region : String, limit : Int = 10, pageNum : Int = 1) : PopularStreamResponse
}
