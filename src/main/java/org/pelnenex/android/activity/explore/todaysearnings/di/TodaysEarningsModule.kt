/*
 * Binds the Today's Earnings mapper and use case interfaces to their implementation classes in the
 * app-wide singleton component, so anything injecting either interface receives the matching Impl
 * class.
 */
package org.pelnenex.android.activity.explore.todaysearnings.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.todaysearnings.mapper.TodaysEarningsMapper
import org.pelnenex.android.activity.explore.todaysearnings.mapper.TodaysEarningsMapperImpl
import org.pelnenex.android.activity.explore.todaysearnings.usecase.TodaysEarningsUseCase
import org.pelnenex.android.activity.explore.todaysearnings.usecase.TodaysEarningsUseCaseImpl

/**
 * Minimal Hilt module for Today's Earnings feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TodaysEarningsModule {
    /**
     * TodaysEarningsMapperImpl must itself be constructible by Hilt, for example through an
     * injectable constructor.
     */
    @Binds
    abstract fun bindTodaysEarningsMapper(impl: TodaysEarningsMapperImpl): TodaysEarningsMapper

    /**
     * No scope is set on these bindings, so how long an instance lives depends on the
     * implementation class.
     */
    @Binds
    abstract fun bindTodaysEarningsUseCase(impl: TodaysEarningsUseCaseImpl): TodaysEarningsUseCase
}
