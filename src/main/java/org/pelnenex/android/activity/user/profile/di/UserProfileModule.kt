/*
 * Hilt module installed in the singleton component. Each abstract @Binds method maps an interface
 * to its implementation, so code that injects the interface receives the implementation. Dagger
 * reads these signatures and generates the wiring, so the methods are never called directly.
 * Installing a binding here does not make it a singleton unless the implementation class is scoped
 * itself. Each implementation must still be constructible by Dagger.
 */
package org.pelnenex.android.activity.user.profile.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.user.profile.threadedconversation.mapper.UserProfileThreadedConversationMapper
import org.pelnenex.android.activity.user.profile.threadedconversation.mapper.UserProfileThreadedConversationMapperImpl
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCaseImpl
import org.pelnenex.android.activity.user.repository.UserProfilePageRepository
import org.pelnenex.android.activity.user.repository.UserProfilePageRepositoryImpl
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.user.repository.UserRepositoryV2Impl

/**
 * Binds the user profile screen's use case, repositories and threaded-stream mapper.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserProfileModule {
    @Binds
    abstract fun bindUserProfileUseCase(impl: UserProfileUseCaseImpl): UserProfileUseCase

    @Binds
    abstract fun bindUserRepositoryV2(impl: UserRepositoryV2Impl): UserRepositoryV2

    @Binds
    abstract fun bindUserProfilePageRepository(impl: UserProfilePageRepositoryImpl): UserProfilePageRepository

    @Binds
    abstract fun bindUserProfileThreadedConversationMapper(impl: UserProfileThreadedConversationMapperImpl): UserProfileThreadedConversationMapper
}
