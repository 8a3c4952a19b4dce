/*
 * Holds one page of users to follow, a cursor for the next page and a more-items flag.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import org.pelnenex.android.activity.model.Cursor

data class AccountsToFollowDomain(
    val accountsToFollowUserDomain: List<AccountsToFollowUserDomain>,
    val cursor: Cursor?,
    val hasMoreItem: Boolean
)
