/*
 * Supplies the fixed UserProfilePageUIState.UserSubscribeError state each time this no-argument
 * function object is invoked.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.user.uistate.UserProfilePageUIState

internal object UserSubscribeErrorProvider : () -> UserProfilePageUIState {
    override fun invoke(): UserProfilePageUIState = UserProfilePageUIState.UserSubscribeError
}
