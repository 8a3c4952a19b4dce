/*
 * Tells Hilt which concrete class to supply for each of four profile-screen interfaces: the
 * threaded-conversation repository, use case and mapper, and the subscription-prompt analytics.
 * Because the module is installed in SingletonComponent, these bindings can be injected anywhere
 * in the application. @Binds only maps an interface to its implementation, so each implementation
 * must itself be constructible by Hilt, as PromoteSubscriptionAnalyticsImpl is through its @Inject
 * constructor.
 */
package org.pelnenex.android.activity.ui.fragment.User.di

import org.pelnenex.android.activity.ui.fragment.User.usecase.ThreadedUserConversationUseCaseImpl
import org.pelnenex.android.activity.ui.fragment.User.usecase.ThreadedUserConversationUseCase
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepositoryImpl
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepository
import org.pelnenex.android.activity.ui.fragment.User.mapper.ThreadedConversationMapperImpl
import org.pelnenex.android.activity.ui.fragment.User.mapper.ThreadedConversationMapper
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalyticsImpl
import org.pelnenex.android.activity.ui.fragment.User.analytcs.PromoteSubscriptionAnalytics
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UserProfileModule {
    @Binds
    abstract fun bindUserProfileThreadedConversationMessageRepository(impl: UserProfileThreadedConversationMessageRepositoryImpl): UserProfileThreadedConversationMessageRepository

    @Binds
    abstract fun bindThreadedUserConversationUseCase(impl: ThreadedUserConversationUseCaseImpl): ThreadedUserConversationUseCase

    @Binds
    abstract fun bindThreadedConversationMapper(impl: ThreadedConversationMapperImpl): ThreadedConversationMapper

    /**
     * Injecting PromoteSubscriptionAnalytics yields a PromoteSubscriptionAnalyticsImpl built with
     * the injected AnalyticsManager.
     */
    @Binds
    abstract fun bindPromoteSubscriptionAnalytics(impl: PromoteSubscriptionAnalyticsImpl): PromoteSubscriptionAnalytics
}
