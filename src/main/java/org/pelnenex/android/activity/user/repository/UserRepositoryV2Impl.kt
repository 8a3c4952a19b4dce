/*
 * Implements UserRepositoryV2 mostly by forwarding arguments unchanged to the injected
 * UserInterfaceV2 service. isUserCustomBadgesEnabled is the exception: it asks
 * FeatureFlagManagerV2 to refresh one flag. Both dependencies arrive through the @Inject
 * constructor, and the class keeps no state of its own, so results, exceptions and suspension all
 * come from those two collaborators.
 */
package org.pelnenex.android.activity.user.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistRequestDTO
import org.pelnenex.android.activity.model.ReportUserRequest
import org.pelnenex.android.activity.user.dto.UserSubscribeRequest
import org.pelnenex.android.activity.user.service.UserInterfaceV2

class UserRepositoryV2Impl @Inject constructor(
    private val userApiService: UserInterfaceV2,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : UserRepositoryV2 {
    companion object {
        /**
         * Flag name read by isUserCustomBadgesEnabled; it is the only key this class uses.
         */
        private const val IS_USER_CUSTOM_BADGES_ENABLED =
            "CORE1-6219-is-user-custom-badges-enabled"
    }

    /**
     * Return types are inferred from the service methods and must match those declared in
     * UserRepositoryV2, or these overrides fail to compile.
     */
    override suspend fun getUserWatchlist() = userApiService.getUserWatchlist()
    override suspend fun removeSymbol(empty: String, symbols: String) =
        userApiService.removeSymbol(empty, symbols)

    override suspend fun addToWatchlist(empty: String, symbols: String) =
        userApiService.addToWatchlist(empty, symbols)

    override suspend fun updateWatchlist(request: UpdateWatchlistRequestDTO) =
        userApiService.updateWatchlist(request)

    override suspend fun removeSymbolV2(empty: String, symbols: String) =
        userApiService.removeSymbolV2(empty, symbols)

    /**
     * An override may not redeclare default values, so the null defaults for max, since and filter
     * come from the interface.
     */
    override suspend fun getUserProfile(userName: String, max: Long?, since: Long?, filter: String?) =
        userApiService.getUserProfile(userName, max, since, filter)

    override suspend fun getLikedMessages(userId: Int?, max: Long?) =
        userApiService.getLikedMessages(userId, max)

    override suspend fun followUserV2(empty: String, userId: Int) =
        userApiService.followUserV2(empty, userId)

    override suspend fun unfollowUserV2(empty: String, userId: Int) =
        userApiService.unfollowUserV2(empty, userId)

    override suspend fun getAccountsToFollowNew() = userApiService.getAccountsToFollowNew()
    override suspend fun getAccountsToFollow(max: String?) = userApiService.getAccountsToFollow(max)
    override suspend fun getAccountsToFollowV2(max: String?) = userApiService.getAccountsToFollowV2(max)
    override suspend fun getEnhancedTrendingSymbols(
        regions: String?,
        symbolClass: String,
        payloads: String,
        limit: String?
    ) = userApiService.getEnhancedTrendingSymbols(regions, symbolClass, payloads, limit)

    override suspend fun reportUserV2(request: ReportUserRequest) =
        userApiService.reportUserV2(request)

    override suspend fun unMuteUserV2(empty: String, userId: Int) =
        userApiService.unMuteUserV2(empty, userId)

    override suspend fun muteUserV2(empty: String, userId: Int) =
        userApiService.muteUserV2(empty, userId)

    override suspend fun unblockUserV2(empty: String, userId: Int) =
        userApiService.unblockUserV2(empty, userId)

    override suspend fun blockUserV2(empty: String, userId: Int) =
        userApiService.blockUserV2(empty, userId)

    /**
     * The bare id is wrapped in a UserSubscribeRequest before the service call, here and in
     * subscribeToUserPosts below.
     */
    override suspend fun unsubscribeFromUserPosts(userId: Int) =
        userApiService.unsubscribeToUserPosts(UserSubscribeRequest(userId))

    override suspend fun subscribeToUserPosts(userId: Int) =
        userApiService.subscribeToUserPosts(UserSubscribeRequest(userId))

    /**
     * The nullable String id is forwarded as is; this class does no null check.
     */
    override suspend fun unfollowUser(empty: String, userId: String?) =
        userApiService.unfollowUser(empty, userId)

    override suspend fun followUser(empty: String, userId: String?) =
        userApiService.followUser(empty, userId)

    override suspend fun getUnreadNotifications(type: String) =
        userApiService.getUnreadNotifications(type)

    /**
     * Uses refreshFeatureFlag rather than getFeatureFlagValue, as isPostNotificationNudgeEnabled
     * in UserProfilePageRepositoryImpl does; the result is whatever Boolean the manager returns.
     */
    override suspend fun isUserCustomBadgesEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(IS_USER_CUSTOM_BADGES_ENABLED)
    }
}
