package org.pelnenex.android.activity.topchangers.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Holds no bindings; anything added here lives across configuration changes of the activity.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class TopTurnerModule
