/*
 * Tells Hilt which concrete class to supply for each trending interface, so any class that injects
 * one of these interfaces receives the matching Impl. The module is installed in
 * SingletonComponent, so the bindings are visible app-wide. Whether an Impl instance is reused
 * depends on that class's own scope annotation, because @Binds adds no scope. Each Impl must be
 * constructible by Hilt, for example through an @Inject constructor, or the graph fails to build
 * at compile time.
 */
package org.pelnenex.android.activity.home.trending.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalytics
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsImpl
import org.pelnenex.android.activity.home.trending.mapper.TrendingIndexMapper
import org.pelnenex.android.activity.home.trending.mapper.TrendingIndexMapperImpl
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepositoryImpl
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepository
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepositoryImpl
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtilityImpl
import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCase
import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TrendingModule {
    @Binds
    abstract fun bindTrendingAnalytics(impl: TrendingAnalyticsImpl): TrendingAnalytics

    @Binds
    abstract fun bindTrendingIndexMapper(impl: TrendingIndexMapperImpl): TrendingIndexMapper

    @Binds
    abstract fun bindTrendingIndexRepository(impl: TrendingIndexRepositoryImpl): TrendingIndexRepository

    @Binds
    abstract fun bindTrendingPreferencesRepository(impl: TrendingPreferencesRepositoryImpl): TrendingPreferencesRepository

    @Binds
    abstract fun bindTrendingFilterUtility(impl: TrendingFilterUtilityImpl): TrendingFilterUtility


    @Binds
    abstract fun bindTrendingUseCase(impl: TrendingUseCaseImpl): TrendingUseCase
}
