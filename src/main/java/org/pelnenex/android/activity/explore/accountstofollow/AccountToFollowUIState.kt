/*
 * UI states for the accounts-to-follow screen: a loaded page, or the success or failure of a
 * follow change, each carrying the affected user.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import org.pelnenex.android.activity.common.UIState

sealed class AccountToFollowUIState : UIState {
    data class AccountToFollowUIStateSuccess(val page: AccountsToFollowDomain) : AccountToFollowUIState()
    data class FollowUnFollowSuccess(val user: AccountsToFollowUserDomain) : AccountToFollowUIState()
    data class FollowUnFollowError(val user: AccountsToFollowUserDomain) : AccountToFollowUIState()
}
