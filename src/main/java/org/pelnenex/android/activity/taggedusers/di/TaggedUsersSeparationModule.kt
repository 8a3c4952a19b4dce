/*
 * Hilt module installed in the singleton component. It maps the tagged-users separation repository
 * and use case interfaces to their implementations.
 */
package org.pelnenex.android.activity.taggedusers.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.taggedusers.repository.TaggedUsersSeparationRepository
import org.pelnenex.android.activity.taggedusers.repository.TaggedUsersSeparationRepositoryImpl
import org.pelnenex.android.activity.taggedusers.usecase.TaggedUsersSeparationUseCase
import org.pelnenex.android.activity.taggedusers.usecase.TaggedUsersSeparationUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TaggedUsersSeparationModule {
    @Binds
    abstract fun bindTaggedUsersSeparationRepository(impl: TaggedUsersSeparationRepositoryImpl): TaggedUsersSeparationRepository

    /**
     * The use case interface resolves the same way. There is no scope annotation on either binding
     * here.
     */
    @Binds
    abstract fun bindTaggedUsersSeparationUseCase(impl: TaggedUsersSeparationUseCaseImpl): TaggedUsersSeparationUseCase
}
