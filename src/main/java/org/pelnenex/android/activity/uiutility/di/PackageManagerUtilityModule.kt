package org.pelnenex.android.activity.uiutility.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so its bindings last for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PackageManagerUtilityModule
