/*
 * Tells Hilt which implementation to inject for this feature's repository and both use-case
 * interfaces, across the whole app's singleton component.
 */
package org.pelnenex.android.activity.poll.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.poll.repository.DiscussableRepository
import org.pelnenex.android.activity.poll.repository.DiscussableRepositoryImpl
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCase
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCaseImpl
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCaseV2
import org.pelnenex.android.activity.poll.usecase.DiscussableUseCaseV2Impl

@Module
@InstallIn(SingletonComponent::class)
abstract class DiscussableModule {
    @Binds
    abstract fun bindDiscussableRepository(impl: DiscussableRepositoryImpl): DiscussableRepository

    @Binds
    abstract fun bindDiscussableUseCase(impl: DiscussableUseCaseImpl): DiscussableUseCase

    @Binds
    abstract fun bindDiscussableUseCaseV2(impl: DiscussableUseCaseV2Impl): DiscussableUseCaseV2
}
