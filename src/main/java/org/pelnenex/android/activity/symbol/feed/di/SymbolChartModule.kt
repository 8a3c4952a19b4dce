/*
 * Maps each symbol chart interface to its Impl class in Hilt's singleton component, so any class
 * that injects the interface receives the Impl, which Dagger must itself be able to construct. The
 * @Binds methods have no body, and Dagger checks at compile time that each Impl is a subtype of
 * the declared return type.
 */
package org.pelnenex.android.activity.symbol.feed.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolChartMapper
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolChartMapperImpl
import org.pelnenex.android.activity.symbol.feed.repository.SymbolChartRepository
import org.pelnenex.android.activity.symbol.feed.repository.SymbolChartRepositoryImpl
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SymbolChartModule {
    @Binds
    abstract fun bindSymbolChartMapper(impl: SymbolChartMapperImpl): SymbolChartMapper

    @Binds
    abstract fun bindSymbolChartRepository(impl: SymbolChartRepositoryImpl): SymbolChartRepository

    @Binds
    abstract fun bindSymbolChartUseCase(impl: SymbolChartUseCaseImpl): SymbolChartUseCase
}
