/*
 * A Hilt module installed in the singleton component. When LiveVideoStreamUseCase is requested,
 * the graph supplies a LiveVideoStreamUseCaseImpl built through its injected constructor.
 */
package org.pelnenex.android.activity.explore.livevideostream.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.livevideostream.usecase.LiveVideoStreamUseCase
import org.pelnenex.android.activity.explore.livevideostream.usecase.LiveVideoStreamUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LiveVideoStreamModule {
    @Binds
    abstract fun bindLiveVideoStreamUseCase(impl: LiveVideoStreamUseCaseImpl): LiveVideoStreamUseCase
}
