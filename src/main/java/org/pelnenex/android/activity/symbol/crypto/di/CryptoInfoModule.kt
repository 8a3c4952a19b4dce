/*
 * Binds the crypto info mapper, repository and use case interfaces to their implementations for
 * injection into view models.
 */
package org.pelnenex.android.activity.symbol.crypto.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.crypto.mapper.CryptoStatsMapper
import org.pelnenex.android.activity.symbol.crypto.mapper.CryptoStatsMapperImpl
import org.pelnenex.android.activity.symbol.crypto.repository.CryptoDataDetailsRepository
import org.pelnenex.android.activity.symbol.crypto.repository.CryptoDataDetailsRepositoryImpl
import org.pelnenex.android.activity.symbol.crypto.usecase.CryptoInfoUseCase
import org.pelnenex.android.activity.symbol.crypto.usecase.CryptoInfoUseCaseImpl

/**
 * Hilt module scoped to the view model component.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class CryptoInfoModule {
    @Binds
    abstract fun bindCryptoStatsMapper(impl: CryptoStatsMapperImpl): CryptoStatsMapper

    @Binds
    abstract fun bindCryptoDataDetailsRepository(impl: CryptoDataDetailsRepositoryImpl): CryptoDataDetailsRepository

    /**
     * These bindings live in ViewModelComponent, so only view models and their dependencies can
     * receive them, not activities or fragments directly.
     */
    @Binds
    abstract fun bindCryptoInfoUseCase(impl: CryptoInfoUseCaseImpl): CryptoInfoUseCase
}
