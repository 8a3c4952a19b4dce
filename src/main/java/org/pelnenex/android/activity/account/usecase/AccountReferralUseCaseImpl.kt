/*
 * Loads the user's referrals from the repository inside the network state handler and wraps them
 * in a ReferralDomain with the scheme-stripped referral URL. A separate helper turns a bare URL
 * back into an HTTPS one.
 */
package org.pelnenex.android.activity.account.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.referrals.model.ReferralDomain
import org.pelnenex.android.activity.referrals.stripScheme
import org.pelnenex.android.activity.util.extensions.orElseCompute

class AccountReferralUseCaseImpl @Inject constructor(
    private val accountsRepository: AccountsRepositoryV2,
    private val networkStateHandler: NetworkStateHandler
) : AccountReferralUseCase {

    /**
     * A null repository response skips the run block, so orElseCompute supplies ServerError
     * instead of Success. toErrorState is handed to doGetData to build an Error state from a
     * Throwable.
     */
    override suspend fun getUserReferrals(page: Int, limit: Int): UIState = networkStateHandler.doGetData(::toErrorState) {
        val referralData = accountsRepository.getUserReferrals(page, limit)
        val strippedUrl = stripScheme(referralData?.data?.referralUrl)
        referralData?.run {
            UIState.Success(ReferralDomain(referralData, strippedUrl))
        }.orElseCompute {
            UIState.ServerError()
        }
    }

    override fun makeHttpsUrl(url: String): String {
        return "https://$url"
    }

    private fun toErrorState(throwable: Throwable) = UIState.Error(throwable)
}
