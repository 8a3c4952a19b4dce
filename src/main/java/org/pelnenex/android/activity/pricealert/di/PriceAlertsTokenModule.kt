/*
 * Hilt bindings for the alerts token layer: injecting AlertsTokenRepository yields
 * AlertsTokenRepositoryImpl, and injecting AlertsTokenUseCase yields AlertsTokenUseCaseImpl. Both
 * are visible from the singleton component to any class in the app.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.repository.AlertsTokenRepository
import org.pelnenex.android.activity.pricealert.repository.AlertsTokenRepositoryImpl
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PriceAlertsTokenModule {

    @Binds
    abstract fun bindAlertsTokenRepository(impl: AlertsTokenRepositoryImpl): AlertsTokenRepository

    @Binds
    abstract fun bindAlertsTokenUseCase(impl: AlertsTokenUseCaseImpl): AlertsTokenUseCase
}
