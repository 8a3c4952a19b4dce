/*
 * Binds the top changers mapper, repository and use case interfaces to their implementations in
 * the activity-retained component. These bindings are therefore reachable only from that component
 * and its children, not from singleton-scoped code. A class that injects the use case gets the
 * implementation, and the implementation's own dependencies are resolved through the same
 * bindings.
 */
package org.pelnenex.android.activity.topchangers.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import org.pelnenex.android.activity.topchangers.domain.mapper.TopChangersDomainMapper
import org.pelnenex.android.activity.topchangers.domain.mapper.TopChangersDomainMapperImpl
import org.pelnenex.android.activity.topchangers.repository.TopChangersRepository
import org.pelnenex.android.activity.topchangers.repository.TopChangersRepositoryImpl
import org.pelnenex.android.activity.topchangers.usecase.TopChangersUseCase
import org.pelnenex.android.activity.topchangers.usecase.TopChangersUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class TopTurnerModule {
    /**
     * Injecting TopChangersDomainMapper yields TopChangersDomainMapperImpl, which in turn needs
     * WatchlistRepository and SymbolUtilsV2 to be injectable here.
     */
    @Binds
    abstract fun bindTopChangersDomainMapper(impl: TopChangersDomainMapperImpl): TopChangersDomainMapper

    @Binds
    abstract fun bindTopChangersRepository(impl: TopChangersRepositoryImpl): TopChangersRepository

    @Binds
    abstract fun bindTopChangersUseCase(impl: TopChangersUseCaseImpl): TopChangersUseCase
}
