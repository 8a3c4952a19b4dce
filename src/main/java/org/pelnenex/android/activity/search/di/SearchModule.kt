/*
 * Hilt module in the singleton component that tells Dagger which implementation to supply whenever
 * the search mapper, repository or use case interface is requested.
 */
package org.pelnenex.android.activity.search.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.search.mapper.SearchMapper
import org.pelnenex.android.activity.search.mapper.SearchMapperImpl
import org.pelnenex.android.activity.search.repository.SearchRepository
import org.pelnenex.android.activity.search.repository.SearchRepositoryImpl
import org.pelnenex.android.activity.search.usecase.SearchUseCase
import org.pelnenex.android.activity.search.usecase.SearchUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SearchModule {
    /**
     * Abstract with no body, so Dagger must be able to build SearchMapperImpl itself, for example
     * through an injectable constructor; the same holds for the two bindings below.
     */
    @Binds
    abstract fun bindSearchMapper(impl: SearchMapperImpl): SearchMapper

    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    @Binds
    abstract fun bindSearchUseCase(impl: SearchUseCaseImpl): SearchUseCase
}
