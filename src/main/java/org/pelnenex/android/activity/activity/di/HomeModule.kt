package org.pelnenex.android.activity.activity.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, so any bindings added here live per activity.
 */
@Module
@InstallIn(ActivityComponent::class)
internal abstract class HomeModule {}
