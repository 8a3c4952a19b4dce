/*
 * Loads notifications as a UI state; reset restarts paging from scratch.
 */
package org.pelnenex.android.activity.notifications.usecase

import org.pelnenex.android.activity.common.UIState

interface NotificationsUseCase {
    suspend fun fetchNotifications(reset: Boolean): UIState
}
