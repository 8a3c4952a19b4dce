/*
 * Fetches suggested accounts and follows or unfollows users through UserRepositoryV2, wrapping
 * each repository call in NetworkStateHandler.doGetData. The blocks and error handlers both
 * produce UIState values. getOrchestratedAccountsToFollow chooses between the standard list and
 * the ML list, and checks the feature flag only outside onboarding. A null repository response
 * becomes UIState.ServerError rather than Success.
 */
package org.pelnenex.android.activity.user.accountstofollow.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.user.accountstofollow.mapper.AccountsToFollowMapper
import org.pelnenex.android.activity.user.repository.UserRepositoryV2

class AccountToFollowUseCaseImpl @Inject constructor(
    private val userRepositoryV2: UserRepositoryV2,
    private val networkStateHandler: NetworkStateHandler,
    private val accountsToFollowMapper: AccountsToFollowMapper,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
): AccountToFollowUseCase {

    /**
     * Passes max through to the repository and applies custom user badges according to the
     * repository's badge setting.
     */
    suspend fun getAccountsToFollow(max: String?): Any? {
        return networkStateHandler.doGetData(::accountsErrorState) {
            // The labelled return exits only the doGetData lambda, so a null response becomes that
            // block's result as ServerError.
            val response = userRepositoryV2.getAccountsToFollow(max)
                ?: return@doGetData UIState.ServerError()
            val accounts = accountsToFollowMapper.applyCustomUserBadges(response, userRepositoryV2.isUserCustomBadgesEnabled())
            UIState.Success(accounts)
        }
    }

    /**
     * Follows the same flow as getAccountsToFollow, but calls the newer endpoint, takes no max and
     * maps the response with fromMlResponse.
     */
    suspend fun getAccountsToFollowML(): Any? {
        return networkStateHandler.doGetData(::mlAccountsErrorState) {
            val response = userRepositoryV2.getAccountsToFollowNew()
                ?: return@doGetData UIState.ServerError()
            val accounts = accountsToFollowMapper.fromMlResponse(response, userRepositoryV2.isUserCustomBadgesEnabled())
            UIState.Success(accounts)
        }
    }

    /**
     * Each call site has its own handler that wraps the thrown exception in UIState.Error.
     */
    private fun accountsErrorState(exception: Throwable) = UIState.Error(exception)

    private fun unfollowErrorState(exception: Throwable) = UIState.Error(exception)

    private fun followErrorState(exception: Throwable) = UIState.Error(exception)
    private fun mlAccountsErrorState(exception: Throwable) = UIState.Error(exception)

    override suspend fun getOrchestratedAccountsToFollow(
        max: String?,
        mode: OnboardingAccountsToFollowFragment.DISPLAY_MODE?
    ): Any? {
        // For example, ONBOARDING skips the flag check entirely, while a null or any other mode
        // takes the ML path only when the flag returns true.
        return if(mode == OnboardingAccountsToFollowFragment.DISPLAY_MODE.ONBOARDING) {
            getAccountsToFollow(max)
        } else {
            val isFeatureEnabled = isMlFeatureEnabled()
            if (isFeatureEnabled) {
                getAccountsToFollowML()
            } else {
                getAccountsToFollow(max)
            }
        }
    }

    /**
     * The response goes straight into Success without mapping.
     */
    override suspend fun unfollowUser(userId: String?): Any? =
        networkStateHandler.doGetData(::unfollowErrorState) {
            val response = userRepositoryV2.unfollowUser("", userId)
                ?: return@doGetData UIState.ServerError()
            UIState.Success(response)
        }

    override suspend fun followUser(userId: String?): Any? =
        networkStateHandler.doGetData(::followErrorState) {
            val response = userRepositoryV2.followUser("", userId)
                ?: return@doGetData UIState.ServerError()
            UIState.Success(response)
        }

    /**
     * Uses a fixed flag key, and is called on every non-onboarding fetch.
     */
    override suspend fun isMlFeatureEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("GROWTH-1653-ML-Based-Accounts-To-Follow")

    companion object

}
