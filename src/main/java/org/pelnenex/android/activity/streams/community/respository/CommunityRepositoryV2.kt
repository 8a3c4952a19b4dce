/*
 * Declares the suspend data-access contract for community streams: paged message fetches, popular
 * and trending pages, watchlist streams, the saved tab selection and several Boolean feature
 * switches. Callers choose the paging direction by which method they call: before a max id, since
 * a since id, or latest with neither. The tab selection written by saveCommunityTabSelection is
 * what getCommunityTabSelection later reads back.
 */
package org.pelnenex.android.activity.streams.community.respository

import org.pelnenex.android.activity.streams.model.CommunityStreamResponseV2
import org.pelnenex.android.activity.threadedmessage.v2.dto.ThreadedProfileStreamResponseV2
import org.pelnenex.android.activity.streams.model.CommunityTabSelectionSerialized
import org.pelnenex.android.activity.streams.model.PopularStreamResponseV2

interface CommunityRepositoryV2 {
    /**
     * startingAfter is a String cursor here, unlike the Long max and since values the other stream
     * methods take.
     */
    suspend fun getThreadedCommunityLatestStream(startingAfter: String?): ThreadedProfileStreamResponseV2?
    suspend fun getCommunityTabSelection(): CommunityTabSelectionSerialized?
    suspend fun getCommunityMessagesBefore(
        streamType: String,
        max: Long?,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ): CommunityStreamResponseV2?

    suspend fun getLatestCommunityMessages(
        streamType: String,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ): CommunityStreamResponseV2?

    suspend fun isCmtTabEnabled(): Boolean
    suspend fun getPopularTrendingMessagesByStreamType(
        streamType: String,
        limit: Int,
        pageNum: Int,
        clazz: String?,
        regions: String?,
        filter: String?,
    ): PopularStreamResponseV2?

    suspend fun isThreadingInFollowingTabEnabled(): Boolean
    /**
     * Every argument defaults to null, so a bare call sends no limit and no paging bound.
     */
    suspend fun getCmtStream(limit: Int? = null, max: Long? = null, since: Long? = null): CommunityStreamResponseV2?
    suspend fun getPopularTrendingMessagesByRegionV2(
        region: String,
        limit: Int,
        pageNum: Int,
    ): PopularStreamResponseV2?

    suspend fun getLatestWatchlistStream(watchlistId: Int, since: Long?): CommunityStreamResponseV2?
    suspend fun getAdditionalWatchlistStream(watchlistId: Int, max: Long?): CommunityStreamResponseV2?
    suspend fun getWatchlistStream(watchlistId: Int): CommunityStreamResponseV2?
    suspend fun saveCommunityTabSelection(communityTabSelectionSerialized: CommunityTabSelectionSerialized)
    /**
     * Takes since in place of max. The other filters match getCommunityMessagesBefore.
     */
    suspend fun getCommunityMessagesSince(
        streamType: String,
        since: Long?,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ): CommunityStreamResponseV2?

    suspend fun isWhoToFollowEmptyStateEnabled(): Boolean
}
