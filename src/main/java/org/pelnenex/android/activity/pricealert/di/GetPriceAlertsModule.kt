/*
 * Hilt bindings in the singleton component: injecting SymbolPriceAlertsRepository yields
 * SymbolPriceAlertsRepositoryImpl, and injecting SymbolPriceAlertsCountUseCase yields
 * SymbolPriceAlertsCountUseCaseImpl. Dagger must be able to build each Impl from the graph on its
 * own.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.repository.SymbolPriceAlertsRepository
import org.pelnenex.android.activity.pricealert.repository.SymbolPriceAlertsRepositoryImpl
import org.pelnenex.android.activity.pricealert.usecase.SymbolPriceAlertsCountUseCase
import org.pelnenex.android.activity.pricealert.usecase.SymbolPriceAlertsCountUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class GetPriceAlertsModule {

    /**
     * The abstract method has no body; Dagger reads only its parameter and return types to create
     * the mapping.
     */
    @Binds
    abstract fun bindSymbolPriceAlertsRepository(impl: SymbolPriceAlertsRepositoryImpl): SymbolPriceAlertsRepository

    @Binds
    abstract fun bindSymbolPriceAlertsCountUseCase(impl: SymbolPriceAlertsCountUseCaseImpl): SymbolPriceAlertsCountUseCase
}
