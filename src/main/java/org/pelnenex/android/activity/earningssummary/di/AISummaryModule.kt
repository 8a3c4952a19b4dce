/*
 * Tells Hilt which concrete classes to inject for the summary repository and use case interfaces,
 * at application-wide singleton scope.
 */
package org.pelnenex.android.activity.earningssummary.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.earningssummary.repository.AISummaryRepository
import org.pelnenex.android.activity.earningssummary.repository.AISummaryRepositoryImpl
import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCase
import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AISummaryModule {
    @Binds
    abstract fun bindAISummaryRepository(impl: AISummaryRepositoryImpl): AISummaryRepository

    /**
     * The internal modifier limits this binding function to its own module, while the use case
     * binding is still provided to injection.
     */
    @Binds
    internal abstract fun bindAISummaryUseCase(impl: AISummaryUseCaseImpl): AISummaryUseCase
}
