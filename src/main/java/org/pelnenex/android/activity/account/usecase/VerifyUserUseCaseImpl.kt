/*
 * Turns the account verification endpoints into UI states for profile, onboarding and subscription
 * screens. Each public method reads the device region code, calls the repository inside the
 * network state handler, and maps the returned user, or its absence, to a state. checkVerification
 * uses the V2 call, saves the user and also builds a legacy User. The other two methods use the
 * older call and only inspect verification or premium fields.
 */
package org.pelnenex.android.activity.account.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.account.uistate.SubscriptionProcessingUiState
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.activity.uistate.UserProfileUiState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.onboarding.uistate.VerifyUserUiState
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccessData
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Both dependencies are injected, and the class holds no state of its own, so calls do not affect
 * one another.
 */
class VerifyUserUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val accountsRepositoryV2: AccountsRepositoryV2
) : VerifyUserUseCase {

    /**
     * No onError lambda is passed here, unlike in the other two methods. A null response or a
     * response without a user falls back to UserProfileError.
     */
    override suspend fun checkVerification(): UIState {
        return networkStateHandler.doGetData {
            (accountsRepositoryV2.verifyUserV2(LocaleManager.getRegionCode())?.user?.let { user ->
                accountsRepositoryV2.saveUser(user)
                // The success state carries the V2 user and its legacy User conversion side by
                // side.
                UserProfileUiState.UserProfileSuccess(
                    user, user.convertUserV2()
                )
            })
                .orElseCompute { UserProfileUiState.UserProfileError }
        }
    }

    override suspend fun requestVerification(): UIState {
        return networkStateHandler.doGetData(onError = {
            VerifyUserUiState.UserUnverified
        }) {
            // The region code is read at call time, so it follows the current locale setting.
            val user = accountsRepositoryV2.verifyUser(LocaleManager.getRegionCode())?.user
            // Only a present user with emailVerified true counts as verified. A missing user and
            // an unverified user both give UserUnverified, the same state used for errors.
            if (user != null && user.emailVerified) VerifyUserUiState.UserVerified
            else VerifyUserUiState.UserUnverified
        }
    }

    /**
     * There are three outcomes. Premium data present gives Success with the plan tier. A user
     * without premium data gives SubscriptionProcessing, so the purchase is still pending. No user
     * at all gives VerifyPremiumUserFailed. The planId is echoed back in the non-success states.
     */
    override suspend fun verifyUserForPlan(planId: String): UIState {
        return networkStateHandler.doGetData(onError = {
            SubscriptionProcessingUiState.VerifyPremiumUserFailed(planId)
        }) {
            accountsRepositoryV2.verifyUser(LocaleManager.getRegionCode())?.user?.let { user ->
                if (user.premiumData != null) {
                    // The app-wide current user is replaced only once premium data is confirmed. A
                    // user still processing leaves the stored user as it was.
                    STApplication.updateUser(
                        user,
                        false,
                        false
                    )
                    // The null check above guarantees premiumData here, so planTier is read
                    // without a safe call.
                    val planTier = user.premiumData.planTier
                    // VERIFY_USER_API records that the purchase was confirmed through this
                    // verification call.
                    UIState.Success(
                        PurchaseSuccessData(
                            planTier, SubscriptionsPurchaseSuccessSource.VERIFY_USER_API
                        )
                    )
                } else {
                    SubscriptionProcessingUiState.SubscriptionProcessing(planId)
                }
            }.orElseCompute { SubscriptionProcessingUiState.VerifyPremiumUserFailed(planId) }
        }
    }

    // Session-only fields are carried over from the currently stored user.
    private fun UserV2.convertUserV2() = User().apply {
        id = this@convertUserV2.id
        userName = this@convertUserV2.username
        name = this@convertUserV2.name
        avatarUrl = this@convertUserV2.avatarUrl
        avatarUrlSsl = this@convertUserV2.avatarUrlSsl
        joinDate = this@convertUserV2.joinDate
        // Optional server flags default to false, so the legacy User never holds null for them.
        official = this@convertUserV2.official ?: false
        identity = this@convertUserV2.identity
        // A null classification becomes an empty list, while searchRegions and interests below
        // stay null when absent.
        classification = this@convertUserV2.classification as ArrayList<String>? ?: ArrayList()
        homeCountry = this@convertUserV2.homeCountry
        searchRegions = this@convertUserV2.searchRegions as ArrayList<String>?
        followers = this@convertUserV2.followers
        following = this@convertUserV2.following
        ideas = this@convertUserV2.ideas
        likeCount = this@convertUserV2.likeCount
        plusTier = this@convertUserV2.plusTier
        portfolio = this@convertUserV2.portfolio
        tradeStatus = this@convertUserV2.tradeStatus
        subscribersCount = this@convertUserV2.subscribersCount
        subscribedToCount = this@convertUserV2.subscribedToCount
        followingStocks = this@convertUserV2.followingStocks
        location = this@convertUserV2.location
        bio = this@convertUserV2.bio
        websiteUrl = this@convertUserV2.websiteUrl
        // let runs only when the source strategy is present, so a missing strategy is stored as
        // null.
        tradingStrategy = this@convertUserV2.tradingStrategy?.let { tradingStrategy ->
            org.pelnenex.android.activity.model.TradingStrategy().apply {
                // The strategy is non-null inside this let, so these safe calls always read the
                // field.
                assetsFreqTraded = tradingStrategy?.assetsFrequentlyTraded
                approach = tradingStrategy?.approach
                holdingPeriod = tradingStrategy?.holdingPeriod
                experience = tradingStrategy?.experience
            }
        }.orElseCompute { null }
        flaggedCount = this@convertUserV2.flaggedCount
        blockedCount = this@convertUserV2.blockedCount
        interests = this@convertUserV2.interests as ArrayList<String>?
        emailVerified = this@convertUserV2.emailVerified ?: false
        jwtToken = this@convertUserV2.jwtToken
        email = this@convertUserV2.email
        plus = this@convertUserV2.plus ?: false
        plusData = this@convertUserV2.plusData
        premium = this@convertUserV2.premium ?: false
        premiumTier = this@convertUserV2.premiumTier
        premiumData = this@convertUserV2.premiumData
        // With no stored current user, the carried-over fields become null. The share flags fall
        // back to false and the unread counts fall back to 0.
        hasSocialConnection = STApplication.getCurrentUser()?.hasSocialConnection
        watchlist = STApplication.getCurrentUser()?.watchlist
        watchlistPrices = STApplication.getCurrentUser()?.watchlistPrices
        socketSymbols = STApplication.getCurrentUser()?.socketSymbols
        followingIds = STApplication.getCurrentUser()?.followingIds
        mutedUsersArray = STApplication.getCurrentUser()?.mutedUsersArray
        mutedUsers = STApplication.getCurrentUser()?.mutedUsers
        blockedUsers = STApplication.getCurrentUser()?.blockedUsers
        currentSorting = STApplication.getCurrentUser()?.currentSorting
        trending = STApplication.getCurrentUser()?.trending
        // Social connections go through a setter method rather than direct assignment.
        setExistingSocialConnectionMap(STApplication.getCurrentUser()?.socialConnections)
        portfolioToken = STApplication.getCurrentUser()?.portfolioToken
        facebookShare = STApplication.getCurrentUser()?.facebookShare ?: false
        twitterShare = STApplication.getCurrentUser()?.twitterShare ?: false
        unreadNotificationCount = STApplication.getCurrentUser()?.unreadNotificationCount ?: 0
        unreadMessageCount = STApplication.getCurrentUser()?.unreadMessageCount ?: 0
        unreadRoomNotificationCount = STApplication.getCurrentUser()?.unreadRoomNotificationCount ?: 0
        followButtonState = STApplication.getCurrentUser()?.followButtonState
    }

}
