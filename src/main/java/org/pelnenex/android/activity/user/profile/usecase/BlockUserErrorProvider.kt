/*
 * Supplies the fixed UserProfilePageUIState.BlockUserError state whenever this function object is
 * invoked.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState

internal object BlockUserErrorProvider : () -> UserProfilePageUIState {
    override fun invoke(): UserProfilePageUIState = UserProfilePageUIState.BlockUserError
}
