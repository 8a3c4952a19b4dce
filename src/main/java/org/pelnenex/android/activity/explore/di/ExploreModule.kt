/*
 * Registers six Hilt bindings in the application-wide SingletonComponent, so any class that
 * injects one of the explore or earnings-calendar interfaces receives the matching implementation.
 * Each abstract @Binds method only maps a type, so Dagger must be able to build the implementation
 * itself, for example through an @Inject constructor. The bindings carry no scope annotation, so
 * whether an instance is shared depends on the implementation classes.
 */
package org.pelnenex.android.activity.explore.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.ExploreRepository
import org.pelnenex.android.activity.explore.ExploreRepositoryImpl
import org.pelnenex.android.activity.explore.analytics.analytics.ExploreAnalytics
import org.pelnenex.android.activity.explore.analytics.analytics.ExploreAnalyticsImpl
import org.pelnenex.android.activity.explore.earningscalendar.mapper.EarningsCalendarDisplayMapper
import org.pelnenex.android.activity.explore.earningscalendar.mapper.EarningsCalendarDisplayMapperImpl
import org.pelnenex.android.activity.explore.earningscalendar.mapper.XigniteToCalendarV2Mapper
import org.pelnenex.android.activity.explore.earningscalendar.mapper.XigniteToCalendarV2MapperImpl
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryImplV2
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryV2
import org.pelnenex.android.activity.explore.earningscalendar.usecase.EarningsCalendarUseCaseImplV2
import org.pelnenex.android.activity.explore.earningscalendar.usecase.EarningsCalendarUseCaseV2

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExploreModule {
    /**
     * The parameter type is what Dagger constructs, and the return type is the key that other
     * classes request.
     */
    @Binds
    abstract fun bindExploreRepository(impl: ExploreRepositoryImpl): ExploreRepository

    @Binds
    abstract fun bindExploreAnalytics(impl: ExploreAnalyticsImpl): ExploreAnalytics

    /**
     * Internal visibility limits which Kotlin code can see this method but leaves the binding
     * itself in the graph like the others.
     */
    @Binds
    internal abstract fun bindEarningsCalendarDisplayMapper(impl: EarningsCalendarDisplayMapperImpl): EarningsCalendarDisplayMapper

    @Binds
    abstract fun bindXigniteToCalendarV2Mapper(impl: XigniteToCalendarV2MapperImpl): XigniteToCalendarV2Mapper

    @Binds
    abstract fun bindEarningsCalendarRepositoryV2(impl: EarningsCalendarRepositoryImplV2): EarningsCalendarRepositoryV2

    @Binds
    abstract fun bindEarningsCalendarUseCaseV2(impl: EarningsCalendarUseCaseImplV2): EarningsCalendarUseCaseV2
}
