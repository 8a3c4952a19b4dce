/*
 * Returns a UIState.ServerError whose errorMessage reports a null user id, on every call.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.common.UIState

internal object UserIdNullErrorProvider : () -> UIState {
    override fun invoke(): UIState = UIState.ServerError(errorMessage = "User id is null")
}
