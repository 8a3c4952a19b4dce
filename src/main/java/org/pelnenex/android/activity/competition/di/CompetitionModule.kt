/*
 * Tells Hilt which implementation to inject whenever code asks for the competition repository, use
 * case, feature-flag use case or mapper interface, so callers depend only on the interfaces.
 * Installing the module in the singleton component makes these bindings available app-wide. @Binds
 * adds no scope of its own, so how long an instance lives follows whatever scope the
 * implementation class declares.
 */
package org.pelnenex.android.activity.competition.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.competition.repository.CompetitionRepository
import org.pelnenex.android.activity.competition.repository.CompetitionRepositoryImpl
import org.pelnenex.android.activity.competition.usecase.CompetitionFeatureFlagUseCase
import org.pelnenex.android.activity.competition.usecase.CompetitionFeatureFlagUseCaseImpl
import org.pelnenex.android.activity.competition.usecase.CompetitionUseCase
import org.pelnenex.android.activity.competition.usecase.CompetitionUseCaseImpl
import org.pelnenex.android.activity.competition.util.CompetitionMapper
import org.pelnenex.android.activity.competition.util.CompetitionMapperImpl

/**
 * Binds the competition interfaces to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CompetitionModule {

    @Binds
    abstract fun bindCompetitionRepository(impl: CompetitionRepositoryImpl): CompetitionRepository

    @Binds
    abstract fun bindCompetitionUseCase(impl: CompetitionUseCaseImpl): CompetitionUseCase

    @Binds
    abstract fun bindCompetitionFeatureFlagUseCase(impl: CompetitionFeatureFlagUseCaseImpl): CompetitionFeatureFlagUseCase

    @Binds
    abstract fun bindCompetitionMapper(impl: CompetitionMapperImpl): CompetitionMapper
}
