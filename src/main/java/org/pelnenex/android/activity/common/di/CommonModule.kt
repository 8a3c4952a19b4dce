package org.pelnenex.android.activity.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider

@InstallIn(ActivityComponent::class)
@Module
class CommonModule {

    /**
     * Unscoped, so each injection within an activity receives a new instance.
     */
    @Provides
    fun provideCoroutineDispatcherProvider(): CoroutineDispatcherProvider =
        CoroutineDispatcherProvider()
}
