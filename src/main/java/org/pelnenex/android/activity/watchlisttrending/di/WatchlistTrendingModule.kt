/*
 * Hilt module in the singleton component: wherever WatchlistTrendingUseCase is injected,
 * WatchlistTrendingUseCaseImpl is supplied.
 */
package org.pelnenex.android.activity.watchlisttrending.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.watchlisttrending.usecase.WatchlistTrendingUseCase
import org.pelnenex.android.activity.watchlisttrending.usecase.WatchlistTrendingUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WatchlistTrendingModule {
    @Binds
    abstract fun bindWatchlistTrendingUseCase(impl: WatchlistTrendingUseCaseImpl): WatchlistTrendingUseCase
}
