/*
 * Sealed result of a follow request: either success with the user's name and whether they were
 * already followed, or a stateless error.
 */
package org.pelnenex.android.activity.articleviewer.uistate

import org.pelnenex.android.activity.common.UIState

sealed class FollowUserUIState : UIState {

    internal data class FollowUserSuccess(
        val userName: String,
        val isAlreadyFollowing: Boolean = false
    ) : FollowUserUIState()

    internal object FollowUserError : FollowUserUIState()
}
