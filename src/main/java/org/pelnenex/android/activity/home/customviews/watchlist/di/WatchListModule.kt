/*
 * Hilt module that tells Dagger which implementation to inject for each of the seven watchlist
 * interfaces. It is installed in SingletonComponent, so the bindings are visible app-wide. The
 * abstract functions are never called; Dagger reads their parameter and return types at compile
 * time.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsImpl
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapper
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapperImpl
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistConverter
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistConverterImpl
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistMapper
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistMapperImpl
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepositoryImpl
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCaseImpl
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCase
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class WatchListModule {
    /**
     * WatchlistAnalyticsImpl carries no scope annotation, so this binding gives each injection
     * point a new instance. That instance depends on the WatchlistRepository bound below.
     */
    @Binds
    abstract fun bindWatchlistAnalytics(impl: WatchlistAnalyticsImpl): WatchlistAnalytics

    @Binds
    abstract fun bindSparklineMapper(impl: SparklineMapperImpl): SparklineMapper

    @Binds
    abstract fun bindWatchlistConverter(impl: WatchlistConverterImpl): WatchlistConverter

    @Binds
    abstract fun bindWatchlistMapper(impl: WatchlistMapperImpl): WatchlistMapper

    @Binds
    abstract fun bindWatchlistRepository(impl: WatchlistRepositoryImpl): WatchlistRepository

    @Binds
    abstract fun bindWatchListUseCase(impl: WatchListUseCaseImpl): WatchListUseCase

    @Binds
    abstract fun bindWatchlistViewUseCase(impl: WatchlistViewUseCaseImpl): WatchlistViewUseCase
}
