package org.pelnenex.android.activity.topic.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed per activity but declares no bindings yet.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class TopicModule
