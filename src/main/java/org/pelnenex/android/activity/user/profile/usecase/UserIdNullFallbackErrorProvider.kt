/*
 * Returns the same ServerError message as UserIdNullErrorProvider, typed as UIState, every
 * invocation.
 */
package org.pelnenex.android.activity.user.profile.usecase

import org.pelnenex.android.activity.common.UIState

internal object UserIdNullFallbackErrorProvider : () -> UIState {
    override fun invoke(): UIState = UIState.ServerError(errorMessage = "User id is null")
}
