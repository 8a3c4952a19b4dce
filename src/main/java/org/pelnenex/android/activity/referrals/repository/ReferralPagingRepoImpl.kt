/*
 * Builds the paging stream of referred users with ReferralSource as its data source.
 */
package org.pelnenex.android.activity.referrals.repository

import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase
import org.pelnenex.android.activity.referrals.model.ReferredUser
import org.pelnenex.android.activity.referrals.pagingsource.ReferralSource

class ReferralPagingRepoImpl @Inject constructor(private val accountReferralUseCase:AccountReferralUseCase):ReferralPagingRepo {
    override fun getPagingFlow(): Flow<PagingData<ReferredUser>> {
        // The factory makes a new ReferralSource each time Paging needs one, because a source
        // cannot be reused after it is invalidated. Pages hold 10 items with no placeholders, so
        // the list grows only as pages arrive.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { ReferralSource(accountReferralUseCase) }).flow
    }
}
