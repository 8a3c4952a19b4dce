/*
 * Binds each fundamentals repository and use-case interface to its implementation class, so that
 * any ViewModel in the ViewModel component can inject the interface. Hilt builds each
 * implementation through its own injectable constructor.
 */
package org.pelnenex.android.activity.symbol.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.fundamentals.repository.SymbolFundamentalsRepository
import org.pelnenex.android.activity.symbol.fundamentals.repository.SymbolFundamentalsRepositoryImpl
import org.pelnenex.android.activity.symbol.fundamentals.usecase.QuickFundamentalsStateUseCase
import org.pelnenex.android.activity.symbol.fundamentals.usecase.QuickFundamentalsStateUseCaseImpl
import org.pelnenex.android.activity.symbol.fundamentals.usecase.SymbolFundamentalUseCase
import org.pelnenex.android.activity.symbol.fundamentals.usecase.SymbolFundamentalUseCaseImpl

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class SymbolFundamentalsModule {
    @Binds
    abstract fun bindSymbolFundamentalsRepository(impl: SymbolFundamentalsRepositoryImpl): SymbolFundamentalsRepository

    @Binds
    abstract fun bindQuickFundamentalsStateUseCase(impl: QuickFundamentalsStateUseCaseImpl): QuickFundamentalsStateUseCase

    @Binds
    abstract fun bindSymbolFundamentalUseCase(impl: SymbolFundamentalUseCaseImpl): SymbolFundamentalUseCase
}
