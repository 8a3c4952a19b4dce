/*
 * Models the user profile outcome as a UIState: success holds both user models, and error is a
 * single shared object carrying nothing.
 */
package org.pelnenex.android.activity.activity.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.User

internal sealed class UserProfileUiState : UIState {
    data class UserProfileSuccess(val userV2: UserV2, val user: User) : UserProfileUiState()
    object UserProfileError : UserProfileUiState()
}
