/*
 * Implements NotificationsRepository by passing type and max unchanged to the injected
 * NotificationsService; the return type is inferred from that service call.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

import javax.inject.Inject
import org.pelnenex.android.activity.notifications.service.NotificationsService

class NotificationsRepositoryImpl @Inject constructor(private val notificationService: NotificationsService) : NotificationsRepository {
    override suspend fun getNotifications(type: String, max: String?) = notificationService.getNotifications(type, max)
}
