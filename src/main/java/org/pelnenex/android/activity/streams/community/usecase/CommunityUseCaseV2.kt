package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType

/**
 * Stream loaders for the community screen. Results are typed Any?, so callers must check the
 * concrete type, and null, before use.
 */
interface CommunityUseCaseV2 {
    suspend fun getAdditionalPublicStream() : Any?
    suspend fun getPublicStream(streamType: CommunityLatestStreamType) : Any?
    suspend fun getLatestPublicStreamSince(streamType: CommunityLatestStreamType) : Any?
    suspend fun getPopularMessagesByType(streamType: CommunityPopularStreamType, refresh: Boolean): Any?
    suspend fun getAdditionalWatchlistStream() : Any?
    suspend fun getWatchlistStream(streamType: CommunityLatestStreamType) : Any?
}
