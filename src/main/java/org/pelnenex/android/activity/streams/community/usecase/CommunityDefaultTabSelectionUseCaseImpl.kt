/*
 * Picks the SelectedCommunityTab to open on. A stored preference wins; without one, the current
 * user's following list and watchlist size decide. Storage keeps only a type-name string and an
 * index, so reading maps the string back to one fixed constant per class (FOLLOWING or ALL) and
 * returns the saved index unchanged. Saving does the reverse and reduces the tab type to the name
 * of its class. The fallback helpers each re-read the current user and the watchlist size, so one
 * lookup can query the watchlist repository up to four times.
 */
package org.pelnenex.android.activity.streams.community.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.community.StreamTypeInterface
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2
import org.pelnenex.android.activity.streams.model.CommunityTabSelectionSerialized
import org.pelnenex.android.activity.streams.model.SelectedCommunityTab

class CommunityDefaultTabSelectionUseCaseImpl @Inject constructor(
    private val communityRepository: CommunityRepositoryV2,
    private val watchlistRepository: WatchlistRepository
) : CommunityDefaultTabSelectionUseCase {

    override suspend fun getDefaultTabSelectionWithIndex(): SelectedCommunityTab {
        // Only a null stored selection reaches the run block. Any non-null value is used, and an
        // unknown type string becomes FOLLOWING.
        return communityRepository.getCommunityTabSelection()?.let { communityPref ->
            val communityStreamType: StreamTypeInterface = when (communityPref.defaultTabType) {
                "CommunityLatestStreamType" -> CommunityLatestStreamType.FOLLOWING
                "CommunityPopularStreamType" -> CommunityPopularStreamType.ALL
                else -> CommunityLatestStreamType.FOLLOWING
            }

            // The stored index is passed through as is; only the type is rebuilt from the string.
            SelectedCommunityTab(defaultTabType = communityStreamType, defaultTabIndex = communityPref.defaultTabIndex)
        } ?: run {
            // Branches are tried in order. With a null current user, the first two see an empty
            // following list and the last two require a user, so the else branch returns FOLLOWING
            // at index 0.
            when {
                userHasWatchlistAndFollowing() -> {
                    SelectedCommunityTab(
                        defaultTabType = CommunityLatestStreamType.FOLLOWING,
                        defaultTabIndex = CommunityLatestStreamType.FOLLOWING.ordinal
                    )
                }

                // Yields the same FOLLOWING tab as the branch above; the two branches differ only
                // in the watchlist check.
                userHasFollowingButNoWatchlist() -> {
                    SelectedCommunityTab(
                        defaultTabType = CommunityLatestStreamType.FOLLOWING,
                        defaultTabIndex = CommunityLatestStreamType.FOLLOWING.ordinal
                    )
                }

                // A user who follows nobody but has watchlist entries opens on WATCHLIST, and its
                // enum ordinal serves as the index.
                userHasWatchlistButNoFollowing() -> {
                    SelectedCommunityTab(
                        defaultTabType = CommunityPopularStreamType.WATCHLIST,
                        defaultTabIndex = CommunityPopularStreamType.WATCHLIST.ordinal
                    )
                }

                // A user with no follows and an empty watchlist opens on TRENDING_SYMBOLS.
                userHasNoFollowingAndNoWatchlist() -> {
                    SelectedCommunityTab(
                        defaultTabType = CommunityPopularStreamType.TRENDING_SYMBOLS,
                        defaultTabIndex = CommunityPopularStreamType.TRENDING_SYMBOLS.ordinal
                    )
                }

                else -> {
                    // Here the index is the literal 0 rather than an ordinal.
                    SelectedCommunityTab(
                        defaultTabType = CommunityLatestStreamType.FOLLOWING,
                        defaultTabIndex = 0
                    )
                }
            }
        }
    }

    /**
     * Only the class of defaultTabType is saved. A saved WATCHLIST tab therefore reads back as
     * ALL, though it keeps its own index.
     */
    override suspend fun saveDefaultTabSelection(communityPref: SelectedCommunityTab) {
        // A type outside both stream classes is stored under the latest-stream name, so it reads
        // back as FOLLOWING.
        val tabType = when (communityPref.defaultTabType) {
            is CommunityLatestStreamType -> "CommunityLatestStreamType"
            is CommunityPopularStreamType -> "CommunityPopularStreamType"
            else -> "CommunityLatestStreamType"
        }

        // defaultTabIndex is stored unchanged alongside the type name.
        communityRepository.saveCommunityTabSelection(
            CommunityTabSelectionSerialized(
                defaultTabType = tabType,
                defaultTabIndex = communityPref.defaultTabIndex
            )
        )
    }

    /**
     * A null user counts as following nobody, so this returns false without a user.
     */
    private suspend fun userHasWatchlistAndFollowing(): Boolean {
        val currentUser = STApplication.getCurrentUser()
        val watchlistSize = watchlistRepository.getWatchlistSize()
        return currentUser?.followingIds.orEmpty()
            .isNotEmpty() && watchlistSize > 0
    }

    private suspend fun userHasFollowingButNoWatchlist(): Boolean {
        val currentUser = STApplication.getCurrentUser()
        val watchlistSize = watchlistRepository.getWatchlistSize()
        return currentUser?.followingIds.orEmpty()
            .isNotEmpty() && watchlistSize == 0
    }

    /**
     * Unlike the two checks above, this one explicitly requires a non-null current user.
     */
    private suspend fun userHasWatchlistButNoFollowing(): Boolean {
        val currentUser = STApplication.getCurrentUser()
        val watchlistSize = watchlistRepository.getWatchlistSize()
        return currentUser != null && currentUser.followingIds.orEmpty()
            .isEmpty() && watchlistSize > 0
    }

    private suspend fun userHasNoFollowingAndNoWatchlist(): Boolean {
        val currentUser = STApplication.getCurrentUser()
        val watchlistSize = watchlistRepository.getWatchlistSize()
        // True only for an existing user with no following ids and a watchlist size of exactly
        // zero.
        return currentUser != null && currentUser.followingIds.orEmpty().isEmpty() && watchlistSize == 0
    }
}
