package org.pelnenex.android.activity.home.usecase

import android.view.View
import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountDomain
import org.pelnenex.android.activity.home.domain.UnreadNotificationCountUiState
import org.pelnenex.android.activity.home.model.UnreadResponseDTO
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.user.repository.UserRepositoryV2

class NotificationsUseCaseImpl @Inject constructor(
    private val userRepository: UserRepositoryV2,
    private val networkStateHandler: NetworkStateHandler
) : NotificationsUseCase {

    // The unread count of the given type ("standard" or "direct_messages") replaces the user's
    override suspend fun getUnreadNotificationsCount(type: String): UIState =
        networkStateHandler.doGetData {
            // The cast expects the repository to return an UnreadResponseDTO; any other type
            // throws ClassCastException inside the doGetData block.
            val response = userRepository.getUnreadNotifications(type) as UnreadResponseDTO
            // Any type other than "direct_messages" updates the notification count, not the
            // message count.
            if (type == "direct_messages") {
                STApplication.getCurrentUser()?.unreadMessageCount = response.unread
            } else {
                STApplication.getCurrentUser()?.unreadNotificationCount = response.unread
            }
            UnreadNotificationCountUiState.UnreadNotificationCountUiStateSuccess(toDomain(response.unread))
        }

    // The socket's badge value replaces the unread message count
    override suspend fun handleDirectMessageNotification(directMessageNotification: DirectMessageNotification): UIState {
        STApplication.getCurrentUser()?.unreadMessageCount = directMessageNotification.badge
        // The notification is returned together with its count, so the receiver gets both in one
        // state.
        return UnreadNotificationCountUiState.UnreadDirectMessageSocketNotificationUiStateSuccess(
            toDomain(directMessageNotification.badge),
            directMessageNotification
        )
    }

    // The socket's badge value replaces the unread notification count
    override suspend fun handleSocketNotification(socketNotification: SocketNotification): UIState {
        STApplication.getCurrentUser()?.unreadNotificationCount = socketNotification.badge
        return UnreadNotificationCountUiState.UnreadSocketNotificationUiStateSuccess(
            toDomain(socketNotification.badge),
            socketNotification
        )
    }

    /**
     * 0 maps to View.INVISIBLE, which hides the view but keeps its layout space; any other value,
     * negatives included, maps to VISIBLE, e.g. 3 gives VISIBLE.
     */
    private fun toDomain(count: Int) =
        UnreadNotificationCountDomain(count, if (count == 0) View.INVISIBLE else View.VISIBLE)
}
