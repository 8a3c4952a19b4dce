package org.pelnenex.android.activity.explore.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; anything added here is scoped to the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExploreModule
