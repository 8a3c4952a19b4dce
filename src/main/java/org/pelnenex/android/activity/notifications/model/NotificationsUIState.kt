/*
 * Outcomes a notifications screen can receive: the mapped list on success, which may be null, or a
 * failure that carries no payload.
 */
package org.pelnenex.android.activity.notifications.model

import org.pelnenex.android.activity.common.UIState

sealed class NotificationsUIState : UIState {
    data class GetNotificationsSuccess(val response: List<NotificationDomain>?) : NotificationsUIState()
    object GetNotificationsFailure : NotificationsUIState()
}
