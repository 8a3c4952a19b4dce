/*
 * Contract for loading one page of user referrals as a UIState, plus an HTTPS URL builder.
 */
package org.pelnenex.android.activity.account.usecase

import org.pelnenex.android.activity.common.UIState

interface AccountReferralUseCase {
    suspend fun getUserReferrals(page: Int = 1, limit: Int = 1): UIState
    fun makeHttpsUrl(url: String): String
}
