/*
 * Registers a Hilt binding in the application-wide SingletonComponent so that requests for
 * OptimisticPostingUseCase are served by OptimisticPostingUseCaseImpl.
 */
package org.pelnenex.android.activity.optimisticMessage.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCaseImpl

@Suppress("unused")
@InstallIn(SingletonComponent::class)
@Module
abstract class OptimisticModule {
    /**
     * No body is needed because Dagger supplies the implementation parameter and exposes it as the
     * interface type.
     */
    @Binds
    abstract fun bindOptimisticPostingUseCase(impl: OptimisticPostingUseCaseImpl): OptimisticPostingUseCase
}
