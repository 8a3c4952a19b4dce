/*
 * Tells Hilt, in the app-wide singleton component, which concrete classes to supply when code asks
 * for the market hours repository or use case interfaces.
 */
package org.pelnenex.android.activity.markethours.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.markethours.repository.MarketHoursRepository
import org.pelnenex.android.activity.markethours.repository.MarketHoursRepositoryImpl
import org.pelnenex.android.activity.markethours.usecase.MarketHoursUseCase
import org.pelnenex.android.activity.markethours.usecase.MarketHoursUseCaseImpl

/**
 * Binds the market hours repository and use case to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MarketHoursModule {

    /**
     * Any request for MarketHoursRepository gets the instance Hilt builds for
     * MarketHoursRepositoryImpl.
     */
    @Binds
    abstract fun bindMarketHoursRepository(impl: MarketHoursRepositoryImpl): MarketHoursRepository

    /**
     * Same mapping for the use case; the implementation must itself be injectable.
     */
    @Binds
    abstract fun bindMarketHoursUseCase(impl: MarketHoursUseCaseImpl): MarketHoursUseCase
}
