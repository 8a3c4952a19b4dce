/*
 * Returns UserProfilePageUIState.MuteUserError on every call, the same state that
 * MuteUserErrorProvider returns.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState

internal object MuteUserFallbackErrorProvider : () -> UserProfilePageUIState {
    override fun invoke(): UserProfilePageUIState = UserProfilePageUIState.MuteUserError
}
