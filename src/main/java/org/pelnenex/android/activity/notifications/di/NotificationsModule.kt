package org.pelnenex.android.activity.notifications.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so anything bound here lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsModule
