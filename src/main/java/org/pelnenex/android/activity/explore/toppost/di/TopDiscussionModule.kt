/*
 * Hilt module installed in the singleton component that tells Dagger which concrete class to hand
 * out wherever the analytics, featured messages repository or top discussion use case interface is
 * injected. Each method is abstract and has no body; Dagger reads the parameter type as the
 * implementation and the return type as the interface.
 */
package org.pelnenex.android.activity.explore.toppost.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.toppost.analytics.TopPostAnalytics
import org.pelnenex.android.activity.explore.toppost.analytics.TopPostAnalyticsImpl
import org.pelnenex.android.activity.explore.toppost.repository.FeaturedMessagesRepository
import org.pelnenex.android.activity.explore.toppost.repository.FeaturedMessagesRepositoryImpl
import org.pelnenex.android.activity.explore.toppost.usecase.TopDiscussionUseCase
import org.pelnenex.android.activity.explore.toppost.usecase.TopDiscussionUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TopDiscussionModule {
    @Binds
    abstract fun bindTopPostAnalytics(impl: TopPostAnalyticsImpl): TopPostAnalytics

    @Binds
    abstract fun bindFeaturedMessagesRepository(impl: FeaturedMessagesRepositoryImpl): FeaturedMessagesRepository

    @Binds
    abstract fun bindTopDiscussionUseCase(impl: TopDiscussionUseCaseImpl): TopDiscussionUseCase
}
