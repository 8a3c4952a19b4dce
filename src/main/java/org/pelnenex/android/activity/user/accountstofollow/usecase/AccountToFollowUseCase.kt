/*
 * Declares suspending operations for suggested accounts: fetching them for a display mode,
 * following, unfollowing and checking a feature flag, each untyped except the flag check.
 */
package org.pelnenex.android.activity.user.accountstofollow.usecase

import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment

@Deprecated(
    message = "Please use " +
            "AccountsToFollowUseCase instead"
)
interface AccountToFollowUseCase {
    /**
     * The mode argument decides which suggestion source the implementation queries.
     */
    suspend fun getOrchestratedAccountsToFollow(
        max: String?,
        mode: OnboardingAccountsToFollowFragment.DISPLAY_MODE?
    ): Any?

    suspend fun unfollowUser(
        userId: String?
    ): Any?

    suspend fun followUser(
        userId: String?
    ): Any?

    suspend fun isMlFeatureEnabled(): Boolean
}
