package org.pelnenex.android.activity.applicationupdate.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so any binding added here is application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class InAppUpdateModule {
}
