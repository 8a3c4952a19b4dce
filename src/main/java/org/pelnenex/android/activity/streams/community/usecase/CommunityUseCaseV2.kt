/*
 * Declares suspending operations that list the two tab sets and load messages for a given tab
 * type, each returning the state to render.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType

/**
 * Stream loaders for the community screen. Each load returns the UIState the screen shows.
 */
interface CommunityUseCaseV2 {
    suspend fun getLatestCommunityTabs(): List<CommunityLatestStreamType>
    suspend fun getPopularCommunityTabs(): List<CommunityPopularStreamType>
    suspend fun getCommunityLatestMessageOrchestrator(streamType: CommunityLatestStreamType): UIState
    suspend fun getCommunityLatestMessageMoreOrchestrator(streamType: CommunityLatestStreamType): UIState
    suspend fun getCommunityLatestMessageSinceOrchestrator(streamType: CommunityLatestStreamType): UIState
    /**
     * Only this loader takes a refresh flag; the three latest-stream loaders take just the stream
     * type.
     */
    suspend fun getPopularMessagesByType(streamType: CommunityPopularStreamType, refresh: Boolean): UIState
}
