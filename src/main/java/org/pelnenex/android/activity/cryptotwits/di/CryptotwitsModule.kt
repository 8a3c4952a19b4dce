/*
 * Tells Hilt which implementation to inject for each cryptotwits interface, connecting the view
 * model's dependencies to the use case, repository and analytics classes.
 */
package org.pelnenex.android.activity.cryptotwits.di

import org.pelnenex.android.activity.cryptotwits.usecase.CryptotwitsUseCaseImpl
import org.pelnenex.android.activity.cryptotwits.usecase.CryptotwitsUseCase
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepositoryImpl
import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository
import org.pelnenex.android.activity.cryptotwits.analytics.CryptotwitsAnalyticsImpl
import org.pelnenex.android.activity.cryptotwits.analytics.CryptotwitsAnalytics
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
abstract class CryptotwitsModule {
    @Binds
    abstract fun bindCryptotwitsRepository(impl: CryptotwitsRepositoryImpl): CryptotwitsRepository

    @Binds
    abstract fun bindCryptotwitsUseCase(impl: CryptotwitsUseCaseImpl): CryptotwitsUseCase

    @Binds
    abstract fun bindCryptotwitsAnalytics(impl: CryptotwitsAnalyticsImpl): CryptotwitsAnalytics
}
