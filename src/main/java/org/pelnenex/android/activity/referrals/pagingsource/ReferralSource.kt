/*
 * Loads pages of referred users for the Paging library by asking the account referral use case for
 * one page number and size at a time. The use case's UIState result is turned into a Page or an
 * Error. Keys are page numbers that start at 1. The next key comes from the server's nextPage
 * value.
 */
package org.pelnenex.android.activity.referrals.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.referrals.model.ReferralDomain
import org.pelnenex.android.activity.referrals.model.ReferredUser

class ReferralSource(private val accountReferralUseCase: AccountReferralUseCase) :
    PagingSource<Int, ReferredUser>() {

    /**
     * Returning null means a refresh always restarts from page 1, not from the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, ReferredUser>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReferredUser> {

        // A null key marks the initial load, so numbering starts at page 1.
        val pageNumber = params.key ?: 1
        return when (val response =
            accountReferralUseCase.getUserReferrals(pageNumber, params.loadSize)) {
            is UIState.Success<*> -> {
                run {
                    // A Success must carry a ReferralDomain; the cast also lets the next line read
                    // refData without casting again.
                    val list = (response.data as ReferralDomain).refData.data.referredUsers
                    val nextPage = response.data.refData.nextPage
                    // For example, page 3 gives prevKey 2, and page 1 gives none; a null nextPage
                    // from the server makes nextKey null, which ends appending.
                    LoadResult.Page(
                        data = list,
                        prevKey = if (pageNumber == 1) null else pageNumber - 1,
                        nextKey = nextPage
                    )
                }
            }
            is UIState.ServerError -> {
                LoadResult.Error(
                    Throwable("Server Error")
                )
            }
            is UIState.Error -> {
                LoadResult.Error(
                    response.throwable
                )
            }
            else -> {
                LoadResult.Error(
                    Throwable("Server Error")
                )
            }
        }
    }
}
