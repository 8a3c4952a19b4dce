/*
 * Exposes referred users as a stream of PagingData that the UI collects page by page.
 */
package org.pelnenex.android.activity.referrals.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.pelnenex.android.activity.referrals.model.ReferredUser

interface ReferralPagingRepo {
    fun getPagingFlow(): Flow<PagingData<ReferredUser>>
}
