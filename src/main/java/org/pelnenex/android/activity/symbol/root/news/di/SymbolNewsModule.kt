/*
 * Binds the news feature's mapper, repository and use case interfaces to their
 * constructor-injected implementations in the ViewModel component, so any ViewModel there can ask
 * for the interfaces. Each @Binds method only tells Hilt which class satisfies an interface. No
 * instances are built here; each implementation's @Inject constructor supplies its own
 * dependencies.
 */
package org.pelnenex.android.activity.symbol.root.news.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.root.news.mapper.SymbolNewsMapper
import org.pelnenex.android.activity.symbol.root.news.mapper.SymbolNewsMapperImpl
import org.pelnenex.android.activity.symbol.root.news.repository.SymbolNewsRepository
import org.pelnenex.android.activity.symbol.root.news.repository.SymbolNewsRepositoryImpl
import org.pelnenex.android.activity.symbol.root.news.usecase.SymbolNewsUseCase
import org.pelnenex.android.activity.symbol.root.news.usecase.SymbolNewsUseCaseImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class SymbolNewsModule {
    @Binds
    abstract fun bindSymbolNewsMapper(impl: SymbolNewsMapperImpl): SymbolNewsMapper

    @Binds
    abstract fun bindSymbolNewsRepository(impl: SymbolNewsRepositoryImpl): SymbolNewsRepository

    @Binds
    abstract fun bindSymbolNewsUseCase(impl: SymbolNewsUseCaseImpl): SymbolNewsUseCase
}
