/*
 * Implements the community repository by delegating to three collaborators: the feature-flag
 * manager for the five toggles, shared preferences for the tab selection, and the Retrofit service
 * for every fetch. Nothing is cached or transformed on the way, so the repository holds no state
 * beyond its constants. Network calls are not wrapped, so Retrofit's exceptions, such as
 * HttpException for a non-2xx status or an IOException on connection failure, reach the caller
 * unchanged.
 */
package org.pelnenex.android.activity.streams.community.respository

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.model.StreamResponse
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.streams.StreamsInterfaceV2ApiService
import org.pelnenex.android.activity.streams.model.CommunityTabSelectionSerialized
import org.pelnenex.android.activity.streams.model.PopularStreamResponse
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

class CommunityRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagManager: FeatureFlagManagerV2,
    private val streamsApiService: StreamsInterfaceV2ApiService
) : CommunityRepository {

    /**
     * Feature-flag keys are passed verbatim to the flag manager. The preference key holds the tab
     * selection as JSON.
     */
    companion object {
        private const val KEY_STREAM_TYPE = "stream_type"
        private const val THREADING_FEATURE_FLAG = "growth-2807-show-threading-in-following-tab-in-latest"
        private const val POPULAR_COMMUNITY_TAB_FEATURE_FLAG = "GROWTH-1277-popular-community-tab-android"
        private const val POPULAR_TRENDING_FEATURE_FLAG = "GROWTH-1390-community-popular-trending-enabled-android"
        private const val NEW_COMMUNITY_TAB_FEATURE_FLAG = "GROWTH-1300-new-community-tab"
        private const val POPULAR_ALL_PILL_FEATURE_FLAG = "GROWTH-1281-popular-all-pill-community-android-enabled"
    }

    /**
     * Each check calls refreshFeatureFlag again on every invocation, with no local caching, so
     * repeated calls repeat whatever work the manager does.
     */
    override suspend fun isThreadingEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(THREADING_FEATURE_FLAG)
    }

    override suspend fun isPopularCommunityTabEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(POPULAR_COMMUNITY_TAB_FEATURE_FLAG)
    }

    override suspend fun isPopularTrendingEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(POPULAR_TRENDING_FEATURE_FLAG)
    }

    override suspend fun isNewCommunityTabEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(NEW_COMMUNITY_TAB_FEATURE_FLAG)
    }

    override suspend fun isPopularAllPillEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(POPULAR_ALL_PILL_FEATURE_FLAG)
    }

    /**
     * Returns null when the key is absent, and the inner return leaves the function directly with
     * the parsed value. A plain Gson is created per call instead of the communityGson instance, so
     * the Message deserializer plays no part here.
     */
    override suspend fun getSavedTabSelection(): CommunityTabSelectionSerialized? {
        return sharedPreferenceHelper.getString(KEY_STREAM_TYPE)?.let { streamTypeString ->
            return Gson().fromJson(streamTypeString, CommunityTabSelectionSerialized::class.java)
        }
    }

    override suspend fun saveTabSelection(communityTabSelectionSerialized: CommunityTabSelectionSerialized?) {
        // Writing and reading must use the same class so the JSON round-trips. Passing null stores
        // the JSON text null, which Gson reads back as null.
        val streamTypeString = Gson().toJson(communityTabSelectionSerialized)
        sharedPreferenceHelper.putString(KEY_STREAM_TYPE, streamTypeString)
    }

    /**
     * Returns the raw threaded response and leaves flattening into StreamResponse to the caller.
     */
    override suspend fun getCommunityLatestStream(startingAfter: String?): ThreadedConversationResponse {
        return streamsApiService.getThreadedCommunityLatestStream(startingAfter)
    }

    override suspend fun getAdditionalMessages(streamType: String?, messageId: String?): StreamResponse {
        return streamsApiService.getAdditionalMessages(streamType, messageId)
    }

    override suspend fun getLatestMessages(streamType: String?, messageId: String?): StreamResponse {
        return streamsApiService.getLatestMessages(streamType, messageId)
    }

    override suspend fun getPublicStream(streamType: String?): StreamResponse {
        return streamsApiService.getPublicStream(streamType)
    }

    override suspend fun getWatchlistStream(watchlistID: String?): StreamResponse {
        return streamsApiService.getWatchlistStream(watchlistID)
    }

    override suspend fun getLatestWatchlistStream(
        watchlistID: String?,
        messageId: String?
    ): StreamResponse {
        return streamsApiService.getLatestWatchlistStream(watchlistID, messageId)
    }

    override suspend fun getAdditionalWatchlistStream(
        watchlistID: String?,
        messageId: String?
    ): StreamResponse {
        // This maps to the service method with the shortened name. It is the same max-paged
        // watchlist fetch.
        return streamsApiService.getAddtlWatchlistStream(watchlistID, messageId)
    }

    /**
     * No defaults are repeated here, so values a caller omits come from the interface.
     */
    override suspend fun getPopularTrendingMessagesByStreamType(
        streamType: String,
        limit: Int,
        pageNum: Int
    ): PopularStreamResponse {
        return streamsApiService.getPopularTrendingMessagesByStreamType(
            streamType,
            limit,
            pageNum
        )
    }

    override suspend fun getPopularTrendingMessagesByRegion(
        region: String,
        limit: Int,
        pageNum: Int
    ): PopularStreamResponse {
        return streamsApiService.getPopularTrendingMessagesByRegion(
            region,
            limit,
            pageNum
        )
    }

}
