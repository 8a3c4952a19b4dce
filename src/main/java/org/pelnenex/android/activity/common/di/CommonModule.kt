package org.pelnenex.android.activity.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider

@InstallIn(SingletonComponent::class)
@Module
class CommonModule {

    /**
     * Unscoped, so each injection receives a new instance. In the singleton component, so the view
     * models that ask for it see it too.
     */
    @Provides
    fun provideCoroutineDispatcherProvider(): CoroutineDispatcherProvider =
        CoroutineDispatcherProvider()
}
