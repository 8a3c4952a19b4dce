/*
 * Declares a Retrofit suspend endpoint that loads notifications by type, with an optional max
 * query value that Retrofit leaves out when null.
 */
package org.pelnenex.android.activity.notifications.service

import org.pelnenex.android.activity.model.NotificationsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationsService {

    @GET("notifications.json")
    suspend fun getNotifications(
        @Query("type") type: String,
        @Query("max") max: String?
    ): NotificationsResponse

    companion object
}
