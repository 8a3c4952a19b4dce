/*
 * Binds the socket message notification use case in the app-wide Hilt component. The provider has
 * no scope, so it creates a new SocketMessageNotificationUseCaseImpl on every request.
 */
package org.pelnenex.android.activity.socket.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.socket.usecase.SocketMessageNotificationUseCase
import org.pelnenex.android.activity.socket.usecase.SocketMessageNotificationUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
class SocketModule {

    @Provides
    fun provideSocketMessageNotificationUseCase(): SocketMessageNotificationUseCase =
        SocketMessageNotificationUseCaseImpl()
}
