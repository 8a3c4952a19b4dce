/*
 * Wires the direct-message mapper, repository and use case by binding each interface to its
 * implementation in the application component. Dagger must be able to build each implementation
 * itself, so code elsewhere can depend on the interfaces alone. None of these bindings is scoped
 * here, so each injection gets a new instance unless an implementation class declares a scope.
 */
package org.pelnenex.android.activity.directmessage.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.directmessage.mapper.DirectMessageMapper
import org.pelnenex.android.activity.directmessage.mapper.DirectMessageMapperImpl
import org.pelnenex.android.activity.directmessage.repository.DirectMessageRepository
import org.pelnenex.android.activity.directmessage.repository.DirectMessageRepositoryImpl
import org.pelnenex.android.activity.directmessage.usecase.DirectMessageUseCase
import org.pelnenex.android.activity.directmessage.usecase.DirectMessageUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class DirectMessageModule {
    @Binds
    abstract fun bindDirectMessageMapper(impl: DirectMessageMapperImpl): DirectMessageMapper

    @Binds
    abstract fun bindDirectMessageRepository(impl: DirectMessageRepositoryImpl): DirectMessageRepository

    @Binds
    abstract fun bindDirectMessageUseCase(impl: DirectMessageUseCaseImpl): DirectMessageUseCase
}
