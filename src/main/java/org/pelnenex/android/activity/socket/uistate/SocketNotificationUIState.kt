/*
 * Models the two UI outcomes of a socket notification: one notification to show, or a single
 * shared error object.
 */
package org.pelnenex.android.activity.socket.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.SocketNotification

sealed class SocketNotificationUIState : UIState {
    data class ShowSocketNotification(val socketNotification: SocketNotification) :
        SocketNotificationUIState()

    object SocketNotificationError : SocketNotificationUIState()
}
