/*
 * Binds the threaded message mapper, repository and use case interfaces to their implementations
 * in the singleton component. Consumers ask only for the interfaces. The bindings carry no scope
 * of their own, so whether instances are shared depends on any scope annotation on each Impl
 * class.
 */
package org.pelnenex.android.activity.threadedmessage.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.threadedmessage.mapper.ThreadedMessageMapper
import org.pelnenex.android.activity.threadedmessage.mapper.ThreadedMessageMapperImpl
import org.pelnenex.android.activity.threadedmessage.repository.ThreadedMessageRepository
import org.pelnenex.android.activity.threadedmessage.repository.ThreadedMessageRepositoryImpl
import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCase
import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ThreadedMessageModule {
    @Binds
    abstract fun bindThreadedMessageMapper(impl: ThreadedMessageMapperImpl): ThreadedMessageMapper

    @Binds
    abstract fun bindThreadedMessageRepository(impl: ThreadedMessageRepositoryImpl): ThreadedMessageRepository

    @Binds
    abstract fun bindThreadedMessageUseCase(impl: ThreadedMessageUseCaseImpl): ThreadedMessageUseCase
}
