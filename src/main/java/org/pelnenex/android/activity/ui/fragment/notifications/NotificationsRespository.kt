/*
 * Thin wrapper over a Retrofit NotificationInterface built from NetworkManager. Its suspend
 * functions return whatever the interface calls return, with nothing added.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.NotificationInterface

class NotificationsRespository {

    /**
     * Each repository instance builds its own service when it is constructed.
     */
    private val notificationInterface: NotificationInterface =
        NetworkManager.getRetrofit().create(NotificationInterface::class.java)


    suspend fun fetchNotifications(type: String?) = notificationInterface.getNotifications(type)

    suspend fun fetchAdditionalNotifications(type: String?, max: String?) = notificationInterface.getAdditionalNotifications(type,max)

}
