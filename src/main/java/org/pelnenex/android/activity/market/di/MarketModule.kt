/*
 * Hilt module in the application-wide singleton component that maps each market repository and
 * use-case interface to its Impl class, so consumers depend only on the interface.
 */
package org.pelnenex.android.activity.market.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.market.repository.MarketRepository
import org.pelnenex.android.activity.market.repository.MarketRepositoryImpl
import org.pelnenex.android.activity.market.repository.MarketTimingRepository
import org.pelnenex.android.activity.market.repository.MarketTimingRepositoryImpl
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.market.repository.QuoteRepositoryImpl
import org.pelnenex.android.activity.market.repository.SymbolRepository
import org.pelnenex.android.activity.market.repository.SymbolRepositoryImpl
import org.pelnenex.android.activity.market.usecase.MarketTimingUseCase
import org.pelnenex.android.activity.market.usecase.MarketTimingUseCaseImpl
import org.pelnenex.android.activity.market.usecase.MarketUseCase
import org.pelnenex.android.activity.market.usecase.MarketUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MarketModule {
    @Binds
    abstract fun bindMarketRepository(impl: MarketRepositoryImpl): MarketRepository

    @Binds
    abstract fun bindMarketTimingRepository(impl: MarketTimingRepositoryImpl): MarketTimingRepository

    @Binds
    abstract fun bindQuoteRepository(impl: QuoteRepositoryImpl): QuoteRepository

    @Binds
    abstract fun bindSymbolRepository(impl: SymbolRepositoryImpl): SymbolRepository

    @Binds
    abstract fun bindMarketTimingUseCase(impl: MarketTimingUseCaseImpl): MarketTimingUseCase

    @Binds
    abstract fun bindMarketUseCase(impl: MarketUseCaseImpl): MarketUseCase
}
