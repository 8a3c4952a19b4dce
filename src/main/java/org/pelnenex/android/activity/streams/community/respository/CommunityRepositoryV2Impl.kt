/*
 * Implements CommunityRepositoryV2 by forwarding each stream call to the stream service interfaces
 * and each feature question to the feature flag manager. The community tab selection goes to
 * shared preferences as a JSON string. Three community message methods share one endpoint and
 * differ only in which of since and max they fill, leaving the rest null. Nothing is cached, so
 * each call reaches its backing service again.
 */
package org.pelnenex.android.activity.streams.community.respository

import javax.inject.Inject
import com.google.gson.Gson
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2
import org.pelnenex.android.activity.streams.model.CommunityTabSelectionSerialized
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface

class CommunityRepositoryV2Impl @Inject constructor(
    private val featureFlagManager: FeatureFlagManagerV2,
    private val streamService: StreamServiceInterfaceV2,
    private val threadingStreamService: ThreadingStreamServiceInterface,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : CommunityRepositoryV2 {
    override suspend fun getThreadedCommunityLatestStream(startingAfter: String?) =
        threadingStreamService.getThreadedCommunityLatestStreamV2(startingAfter = startingAfter)

    /**
     * Reads the JSON that saveCommunityTabSelection stores under the same "stream_type" key. A
     * missing key yields null before Gson is reached, and a fresh Gson instance is built on each
     * call.
     */
    override suspend fun getCommunityTabSelection(): CommunityTabSelectionSerialized? {
        return sharedPreferenceHelper.getString("stream_type")
            ?.let { Gson().fromJson(it, CommunityTabSelectionSerialized::class.java) }
    }

    /**
     * Sets max and leaves since at its null default. Retrofit omits null query values, so max is
     * the only one of the two bounds the request carries.
     */
    override suspend fun getCommunityMessagesBefore(
        streamType: String,
        max: Long?,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ) = streamService.getCommunityMessagesV2(
        streamType = streamType,
        max = max,
        filter = filter,
        limit = limit,
        clazz = clazz,
        regions = regions
    )

    /**
     * Passes neither since nor max, so the request has no paging bound.
     */
    override suspend fun getLatestCommunityMessages(
        streamType: String,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ) = streamService.getCommunityMessagesV2(
        streamType = streamType,
        filter = filter,
        limit = limit,
        clazz = clazz,
        regions = regions
    )

    /**
     * Returns whatever refreshFeatureFlag reports for this fixed key. The other two flag methods
     * follow the same pattern with their own keys.
     */
    override suspend fun isCmtTabEnabled(): Boolean = featureFlagManager.refreshFeatureFlag(
        "GROWTH-4224-show-cmt-tab-in-community"
    )

    override suspend fun getPopularTrendingMessagesByStreamType(
        streamType: String,
        limit: Int,
        pageNum: Int,
        clazz: String?,
        regions: String?,
        filter: String?,
    ) = streamService.getPopularTrendingMessagesByStreamTypeV2(
        streamType = streamType,
        limit = limit,
        pageNum = pageNum,
        clazz = clazz,
        regions = regions,
        filter = filter
    )

    override suspend fun isThreadingInFollowingTabEnabled(): Boolean = featureFlagManager.refreshFeatureFlag(
        "growth-2807-show-threading-in-following-tab-in-latest"
    )

    /**
     * Overrides may not restate default values, so the nulls declared in the interface still apply
     * when callers omit arguments. The arguments are passed positionally in the service's order:
     * limit, max, since.
     */
    override suspend fun getCmtStream(
        limit: Int?,
        max: Long?,
        since: Long?,
    ) = streamService.getCmtStream(limit, max, since)


    override suspend fun getPopularTrendingMessagesByRegionV2(
        region: String,
        limit: Int,
        pageNum: Int
    ) = streamService.getPopularTrendingMessagesByRegionV2(region, limit, pageNum)

    override suspend fun getLatestWatchlistStream(watchlistId: Int, since: Long?) =
        streamService.getLatestWatchlistStreamV2(watchlistId, since)

    override suspend fun getAdditionalWatchlistStream(watchlistId: Int, max: Long?) =
        streamService.getAdditionalWatchlistStreamV2(watchlistId, max)

    override suspend fun getWatchlistStream(watchlistId: Int) =
        streamService.getWatchlistStreamV2(watchlistId)

    /**
     * Overwrites any earlier selection, because one key holds the whole serialized object.
     */
    override suspend fun saveCommunityTabSelection(communityTabSelectionSerialized: CommunityTabSelectionSerialized) {
        sharedPreferenceHelper.putString(
            "stream_type",
            Gson().toJson(communityTabSelectionSerialized)
        )
    }

    override suspend fun getCommunityMessagesSince(
        streamType: String,
        since: Long?,
        filter: String?,
        limit: Int?,
        clazz: String?,
        regions: String?,
    ) = streamService.getCommunityMessagesV2(
        streamType = streamType,
        since = since,
        filter = filter,
        limit = limit,
        clazz = clazz,
        regions = regions
    )

    override suspend fun isWhoToFollowEmptyStateEnabled(): Boolean = featureFlagManager.refreshFeatureFlag(
        "ANDR-203-android-who-to-follow-screen-as-an-empty-state-for-people-stream"
    )

    companion object {

    }
}
