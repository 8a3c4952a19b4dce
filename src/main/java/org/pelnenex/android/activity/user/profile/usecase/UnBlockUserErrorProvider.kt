/*
 * Each invocation of this no-argument function object hands back the constant
 * UserProfilePageUIState.UnBlockUserError state.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState

internal object UnBlockUserErrorProvider : () -> UserProfilePageUIState {
    override fun invoke(): UserProfilePageUIState = UserProfilePageUIState.UnBlockUserError
}
