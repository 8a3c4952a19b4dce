/*
 * Declares the suspendable, callable contract that turns a possibly null socket notification into
 * UI state.
 */
package org.pelnenex.android.activity.socket.usecase

import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.socket.uistate.SocketNotificationUIState

interface SocketMessageNotificationUseCase {
    suspend operator fun invoke(socketNotification: SocketNotification?): SocketNotificationUIState
}
