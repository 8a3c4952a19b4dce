/*
 * Singleton-scoped Hilt bindings. Any injection of VideoAnalytics, VideoRepository or VideoUseCase
 * receives the matching Impl, and each Impl must itself be constructible by Hilt.
 */
package org.pelnenex.android.activity.video.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.video.analytics.VideoAnalytics
import org.pelnenex.android.activity.video.analytics.VideoAnalyticsImpl
import org.pelnenex.android.activity.video.repository.VideoRepository
import org.pelnenex.android.activity.video.repository.VideoRepositoryImpl
import org.pelnenex.android.activity.video.usecase.VideoUseCase
import org.pelnenex.android.activity.video.usecase.VideoUseCaseImpl

@InstallIn(SingletonComponent::class)
@Module
abstract class VideoModule {
    @Binds
    abstract fun bindVideoAnalytics(impl: VideoAnalyticsImpl): VideoAnalytics

    @Binds
    abstract fun bindVideoRepository(impl: VideoRepositoryImpl): VideoRepository

    @Binds
    abstract fun bindVideoUseCase(impl: VideoUseCaseImpl): VideoUseCase
}
