/*
 * Hilt module mapping the topic repository and use-case interfaces to their @Inject-constructed
 * implementations, so consumers depend only on the interfaces.
 */
package org.pelnenex.android.activity.topic.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.topic.repository.TopicRepository
import org.pelnenex.android.activity.topic.repository.TopicRepositoryImpl
import org.pelnenex.android.activity.topic.usecase.TopicUseCase
import org.pelnenex.android.activity.topic.usecase.TopicUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TopicModule {
    @Binds
    abstract fun bindTopicRepository(impl: TopicRepositoryImpl): TopicRepository

    @Binds
    abstract fun bindTopicUseCase(impl: TopicUseCaseImpl): TopicUseCase
}
