package org.pelnenex.android.activity.video.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything it provides lives as long as the application.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class VideoModule
