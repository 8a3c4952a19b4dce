/*
 * Describes one suggested user, with two mutable flags the adapter changes in place when its
 * follow button is tapped.
 */
package org.pelnenex.android.activity.explore.accountstofollow

data class AccountsToFollowUserDomain(
    val name: String,
    val userName: String,
    val id: Int,
    val avatarUrl: String,
    val isVerified: Boolean,
    val isCompanyRepresentative: Boolean,
    var followButtonState: Boolean,
    var isFollowActionBlocked: Boolean
) {
    fun toggleFollowButton() {
        followButtonState = !followButtonState
    }

    fun switchFollowButtonState() {
        followButtonState = !followButtonState
    }

    /**
     * A follow tap sets isFollowActionBlocked, which turns this false so later taps are ignored
     * until the flag is reset.
     */
    val isFollowActionAllowed get() = !isFollowActionBlocked
}
