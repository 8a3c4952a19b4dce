/*
 * Binds the trending post analytics and use case interfaces to their Impl classes in the singleton
 * component.
 */
package org.pelnenex.android.activity.symbol.feed.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.usecase.TrendingPostUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.TrendingPostUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TrendingPostModule {
    /**
     * Each Impl must be constructible by Dagger, and a second binding of either interface in this
     * component fails the build.
     */
    @Binds
    abstract fun bindTrendingPostAnalytics(impl: TrendingPostAnalyticsImpl): TrendingPostAnalytics

    @Binds
    abstract fun bindTrendingPostUseCase(impl: TrendingPostUseCaseImpl): TrendingPostUseCase
}
