/*
 * Gathers four feature flags from three repositories and packs them into one CommonHomeFF. The
 * suspending calls run one after another in the same coroutine, so the total wait is the sum of
 * all four. An exception from any repository propagates, and no partial result is returned.
 */
package org.pelnenex.android.activity.activity.usecase

import org.pelnenex.android.activity.activity.domain.CommonHomeFF
import org.pelnenex.android.activity.explore.ExploreRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository

class CommonHomeFFUseCaseImpl(
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val watchlistViewRepository: WatchlistRepository,
    private val exploreRepository: ExploreRepository
) : CommonHomeFFUseCase {
    override suspend fun fetchCommonHomeFF(): CommonHomeFF {
        val isUserProfileStreamRefactoringEnabled =
            streamMessageFeatureFlagRepository.isUserProfileStreamRefactoringEnabled()
        val isNewConversationScreenEnabled =
            streamMessageFeatureFlagRepository.isNewConversationScreenEnabled()
        val isNewHomePageEnabled = watchlistViewRepository.isNewHomePageEnabled()
        val isNewExplorePageEnabled = exploreRepository.isExplorePageEnabled()
        // Arguments are positional, so their order must match the CommonHomeFF constructor fields.
        return CommonHomeFF(
            isUserProfileStreamRefactoringEnabled,
            isNewConversationScreenEnabled,
            isNewHomePageEnabled,
            isNewExplorePageEnabled
        )
    }
}
