/*
 * Tells Hilt which concrete class to supply, app-wide, when notifications code asks for the
 * repository, use case or mapper interface. Each @Binds method maps one implementation to its
 * interface, so injecting NotificationsMapper yields a NotificationsMapperImpl built through its
 * @Inject constructor.
 */
package org.pelnenex.android.activity.notifications.di

import org.pelnenex.android.activity.ui.fragment.notifications.NotificationsRepositoryImpl
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationsRepository
import org.pelnenex.android.activity.notifications.usecase.NotificationsUseCaseImpl
import org.pelnenex.android.activity.notifications.usecase.NotificationsUseCase
import org.pelnenex.android.activity.notifications.mapper.NotificationsMapperImpl
import org.pelnenex.android.activity.notifications.mapper.NotificationsMapper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsModule {
    @Binds
    abstract fun bindNotificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    abstract fun bindNotificationsUseCase(impl: NotificationsUseCaseImpl): NotificationsUseCase

    @Binds
    abstract fun bindNotificationsMapper(impl: NotificationsMapperImpl): NotificationsMapper
}
