/*
 * For @Binds, Dagger generates the wiring from each abstract method's parameter and return type,
 * so each implementation must be constructible by injection. Nothing here declares a scope. Unless
 * an implementation class carries its own scope, each injection gets a new instance even though
 * the module is installed in the singleton component.
 */
package org.pelnenex.android.activity.advancedsearch.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchAnalytics
import org.pelnenex.android.activity.advancedsearch.analytics.AdvancedSearchAnalyticsImpl
import org.pelnenex.android.activity.advancedsearch.mapper.AdvancedSearchMapper
import org.pelnenex.android.activity.advancedsearch.mapper.AdvancedSearchMapperImpl
import org.pelnenex.android.activity.advancedsearch.repository.AdvancedSearchRepository
import org.pelnenex.android.activity.advancedsearch.repository.AdvancedSearchRepositoryImpl
import org.pelnenex.android.activity.advancedsearch.usecase.AdvancedSearchUseCase
import org.pelnenex.android.activity.advancedsearch.usecase.AdvancedSearchUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AdvancedSearchModule {
    @Binds
    abstract fun bindAdvancedSearchAnalytics(impl: AdvancedSearchAnalyticsImpl): AdvancedSearchAnalytics

    /**
     * The mapper implementation needs a SymbolFeedsMapper binding that is reachable from this
     * component.
     */
    @Binds
    abstract fun bindAdvancedSearchMapper(impl: AdvancedSearchMapperImpl): AdvancedSearchMapper

    /**
     * The return type is the key that consumers inject. A second binding for the same interface
     * would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindAdvancedSearchRepository(impl: AdvancedSearchRepositoryImpl): AdvancedSearchRepository

    @Binds
    abstract fun bindAdvancedSearchUseCase(impl: AdvancedSearchUseCaseImpl): AdvancedSearchUseCase
}
