/*
 * Declares the use case for loading suggested accounts and toggling follow state, each returning a
 * UIState.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import org.pelnenex.android.activity.common.UIState

interface AccountToFollowUseCaseV2 {

    suspend fun getAccountsToFollow(max: String?, takeDefault: Int): UIState

    suspend fun toggleFollowUser(user: AccountsToFollowUserDomain): UIState
}
