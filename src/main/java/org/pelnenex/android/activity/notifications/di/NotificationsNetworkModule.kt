/*
 * Supplies the Retrofit service for the notifications API by finishing a Retrofit.Builder taken
 * from the singleton graph with this API's base URL.
 */
package org.pelnenex.android.activity.notifications.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.notifications.service.NotificationsService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NotificationsNetworkModule {

    @Provides
    fun provideNotificationsService(
        builder: Retrofit.Builder
    ): NotificationsService {
        // Retrofit requires the base URL to end in a slash, and the service's relative paths
        // resolve against it.
        return builder.baseUrl("https://api.notifications.example/api/2/")
            .build()
            .create(NotificationsService::class.java)
    }

}
