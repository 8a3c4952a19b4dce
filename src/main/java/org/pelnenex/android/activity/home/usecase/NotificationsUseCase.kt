/*
 * Contract for the unread notification and direct-message counts: fetch one by type, or take one
 * from a socket notification, each returning a UIState.
 */
package org.pelnenex.android.activity.home.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification

interface NotificationsUseCase {
    suspend fun getUnreadNotificationsCount(type: String): UIState

    suspend fun handleDirectMessageNotification(directMessageNotification: DirectMessageNotification): UIState

    suspend fun handleSocketNotification(socketNotification: SocketNotification): UIState
}
