/*
 * Declares two suspend Retrofit calls on notifications.json that send the same type filter, the
 * second adding max. A null type or max is omitted from the query.
 */
package org.pelnenex.android.activity.network.interfaces

import org.pelnenex.android.activity.model.NotificationsResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationInterface {
    @GET("notifications.json")
    suspend fun getNotifications(
        @Query("type") type: String?
    ): NotificationsResponse

    @GET("notifications.json")
    suspend fun getAdditionalNotifications(
        @Query("type") type: String?,
        @Query("max") max: String?
    ): NotificationsResponse

    companion object {
    }
}
