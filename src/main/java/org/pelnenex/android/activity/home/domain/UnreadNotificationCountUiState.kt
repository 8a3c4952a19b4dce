/*
 * Sealed set of UI states for the unread notification count, each carrying an
 * UnreadNotificationCountDomain. The plain success case holds only the count. The other two also
 * carry a SocketNotification or a DirectMessageNotification, so a `when` over this type has three
 * cases to handle.
 */
package org.pelnenex.android.activity.home.domain

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification

sealed class UnreadNotificationCountUiState: UIState {

    data class UnreadNotificationCountUiStateSuccess (
        val unreadNotificationCountDomain: UnreadNotificationCountDomain
    ) : UnreadNotificationCountUiState()

    data class UnreadSocketNotificationUiStateSuccess (
        val unreadNotificationCountDomain: UnreadNotificationCountDomain,
        val socketNotification: SocketNotification
    ) : UnreadNotificationCountUiState()

    data class UnreadDirectMessageSocketNotificationUiStateSuccess (
        val unreadNotificationCountDomain: UnreadNotificationCountDomain,
        val directMessageNotification: DirectMessageNotification
    ) : UnreadNotificationCountUiState()
}
