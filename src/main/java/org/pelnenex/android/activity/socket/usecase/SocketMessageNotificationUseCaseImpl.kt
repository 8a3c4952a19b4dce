/*
 * Maps an incoming socket notification to UI state and records its badge as the app-wide unread
 * count. A non-null notification becomes a ShowSocketNotification state, and a null one falls
 * through to the error state.
 */
package org.pelnenex.android.activity.socket.usecase

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.socket.uistate.SocketNotificationUIState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SocketMessageNotificationUseCaseImpl : SocketMessageNotificationUseCase {

    private val errorState
        get() = SocketNotificationUIState.SocketNotificationError

    override suspend fun invoke(socketNotification: SocketNotification?): SocketNotificationUIState =
        socketNotification?.let {
            // This side effect runs before the state is built, so the shared count changes even if
            // the caller never renders the state.
            STApplication.getInstance().unreadNotificationCount = it.badge
            SocketNotificationUIState.ShowSocketNotification(it)
        }.orElseCompute { errorState }
}
