/*
 * Declares the operations a caller uses to read popular-community feature flags and to get UIState
 * results for the latest and popular community streams. Each stream operation picks its stream
 * through a stream-type value rather than separate methods per stream.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.model.PopularCommunityFeatureFlags

/**
 * Every operation suspends, so callers must invoke them from a coroutine.
 */
interface CommunityUseCase {
    suspend fun getPopularFeatureFlags(): PopularCommunityFeatureFlags
    /**
     * This method and those on 15 and 22 take the same CommunityLatestStreamType and return
     * UIState; the interface leaves any difference between them to the implementation.
     */
    suspend fun getCommunityMessageOrchestrator(streamType: CommunityLatestStreamType): UIState
    suspend fun getCommunityLatestMessageOrchestrator(streamType: CommunityLatestStreamType): UIState
    /**
     * refresh is passed through unchanged, so what it forces, such as skipping cached data, is
     * decided by the implementation.
     */
    suspend fun getPopularMessagesByType(
        streamType: CommunityPopularStreamType,
        refresh: Boolean
    ): UIState

    /**
     * Returns the same flag type as getPopularFeatureFlags.
     */
    suspend fun loadPopularFeatures(): PopularCommunityFeatureFlags
    suspend fun getCommunityMoreMessageOrchestrator(streamType: CommunityLatestStreamType): UIState
}
