package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType

/**
 * Every operation suspends and returns a Results value, so callers must invoke them from a
 * coroutine.
 */
interface CommunityUseCase {
    suspend fun loadCommunityFeatures(): Results
    suspend fun loadLatestStream(streamType: CommunityLatestStreamType): Results
    suspend fun refreshLatestStream(streamType: CommunityLatestStreamType): Results
    /**
     * The refresh flag replaces a separate refresh method like the one the latest stream has.
     */
    suspend fun loadPopularStream(
        streamType: CommunityPopularStreamType,
        refresh: Boolean
    ): Results

    suspend fun loadPopularFeatures(): Results
    suspend fun loadLatestStreamPage(streamType: CommunityLatestStreamType): Results
}
