/*
 * Maps the poll feature's analytics, mapper, repository and use-case interfaces to their
 * implementations, so anything in the singleton component can inject them by interface.
 */
package org.pelnenex.android.activity.poll.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.poll.analytics.PollAnalytics
import org.pelnenex.android.activity.poll.analytics.PollAnalyticsImpl
import org.pelnenex.android.activity.poll.mapper.PollMapper
import org.pelnenex.android.activity.poll.mapper.PollMapperImpl
import org.pelnenex.android.activity.poll.repository.PollRepository
import org.pelnenex.android.activity.poll.repository.PollRepositoryImpl
import org.pelnenex.android.activity.poll.usecase.PollUseCase
import org.pelnenex.android.activity.poll.usecase.PollUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PollModule {
    @Binds
    abstract fun bindPollAnalytics(impl: PollAnalyticsImpl): PollAnalytics

    @Binds
    abstract fun bindPollMapper(impl: PollMapperImpl): PollMapper

    @Binds
    abstract fun bindPollRepository(impl: PollRepositoryImpl): PollRepository

    @Binds
    abstract fun bindPollUseCase(impl: PollUseCaseImpl): PollUseCase
}
