/*
 * Binds five community interfaces to their implementations in Hilt's application-wide singleton
 * component, so any class that injects one of the interfaces receives the matching implementation
 * class. The module is abstract because @Binds methods have no bodies, and Dagger generates the
 * wiring. Dagger must be able to build each implementation type itself.
 */
package org.pelnenex.android.activity.streams

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalytics
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalyticsImpl
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapper
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapperImpl
import org.pelnenex.android.activity.streams.community.respository.CommunityRepository
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryImpl
import org.pelnenex.android.activity.streams.community.usecase.CommunityDefaultTabSelectionUseCase
import org.pelnenex.android.activity.streams.community.usecase.CommunityDefaultTabSelectionUseCaseImpl
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCase
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCaseImpl

/**
 * Installing in SingletonComponent makes these bindings visible to every injection site in the
 * app. Whether one instance is shared is decided by scope annotations on the implementation
 * classes, not here.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityModule {
    @Binds
    abstract fun bindCommunityAnalytics(impl: CommunityAnalyticsImpl): CommunityAnalytics

    @Binds
    abstract fun bindCommunityThreadMapper(impl: CommunityThreadMapperImpl): CommunityThreadMapper

    @Binds
    abstract fun bindCommunityRepository(impl: CommunityRepositoryImpl): CommunityRepository

    @Binds
    abstract fun bindCommunityDefaultTabSelectionUseCase(impl: CommunityDefaultTabSelectionUseCaseImpl): CommunityDefaultTabSelectionUseCase

    @Binds
    abstract fun bindCommunityUseCase(impl: CommunityUseCaseImpl): CommunityUseCase
}
