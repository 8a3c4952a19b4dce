/*
 * Uses @Binds, so Hilt maps each interface to its implementation without running a method body.
 * The module can therefore stay abstract, and each implementation is built through its own
 * injectable constructor.
 */
package org.pelnenex.android.activity.home.experience.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.experience.ExperienceChangeRepository
import org.pelnenex.android.activity.home.experience.ExperienceChangeRepositoryImpl
import org.pelnenex.android.activity.home.experience.usecase.ExperienceChangeUseCase
import org.pelnenex.android.activity.home.experience.usecase.ExperienceChangeUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExperienceModule {
    /**
     * Lets ExperienceChangeRepositoryImpl, with its preference and locale dependencies, satisfy
     * requests for the repository interface.
     */
    @Binds
    abstract fun bindExperienceChangeRepository(impl: ExperienceChangeRepositoryImpl): ExperienceChangeRepository

    @Binds
    abstract fun bindExperienceChangeUseCase(impl: ExperienceChangeUseCaseImpl): ExperienceChangeUseCase
}
