/*
 * Registers with Hilt the implementation behind each symbol feed abstraction: analytics trackers,
 * mappers, repositories, the ad manager and the use cases. Every method is an abstract @Binds, so
 * Dagger generates the wiring and nothing here runs at runtime. Installing in SingletonComponent
 * makes the bindings reachable from any Android entry point, but it does not make them singletons.
 * An Impl is created anew for each injection unless its own class carries a scope annotation such
 * as @Singleton.
 */
package org.pelnenex.android.activity.symbol.feed.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalytics
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionAnalyticsImpl
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2Mapper
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2MapperImpl
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapperImpl
import org.pelnenex.android.activity.symbol.feed.repository.AdManagerRepository
import org.pelnenex.android.activity.symbol.feed.repository.AdManagerRepositoryImpl
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepositoryImpl
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepositoryImpl
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager
import org.pelnenex.android.activity.symbol.feed.usecase.AdManagerImpl
import org.pelnenex.android.activity.symbol.feed.usecase.MultiPriceDialogUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.MultiPriceDialogUseCaseImpl
import org.pelnenex.android.activity.symbol.feed.usecase.StreamMessageActionUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.StreamMessageActionUseCaseImpl
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedDeeplinkUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedDeeplinkUseCaseImpl
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCaseImpl
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedsMessageUseCaseV2
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedsMessageUseCaseV2Impl

@Module
@InstallIn(SingletonComponent::class)
abstract class SymbolFeedModule {
    /**
     * If any module installed into the same component binds one of these interfaces a second time,
     * Dagger fails the build with a duplicate binding error. A replacement Impl must therefore
     * take the place of its line here rather than sit beside it.
     */
    @Binds
    abstract fun bindGAMAdAnalytics(impl: GAMAdAnalyticsImpl): GAMAdAnalytics

    @Binds
    abstract fun bindPriceSincePostAnalytics(impl: PriceSincePostAnalyticsImpl): PriceSincePostAnalytics

    @Binds
    abstract fun bindStreamMessageActionAnalytics(impl: StreamMessageActionAnalyticsImpl): StreamMessageActionAnalytics

    @Binds
    abstract fun bindStreamMessageAnalytics(impl: StreamMessageAnalyticsImpl): StreamMessageAnalytics

    @Binds
    abstract fun bindSymbolFeedAnalytics(impl: SymbolFeedAnalyticsImpl): SymbolFeedAnalytics

    @Binds
    abstract fun bindUserActionAnalytics(impl: UserActionAnalyticsImpl): UserActionAnalytics

    @Binds
    internal abstract fun bindMessageDTOV2Mapper(impl: MessageDTOV2MapperImpl): MessageDTOV2Mapper

    @Binds
    abstract fun bindSymbolFeedsMapper(impl: SymbolFeedsMapperImpl): SymbolFeedsMapper

    /**
     * Dagger resolves every constructor dependency of these Impl classes at compile time. A
     * binding that an Impl needs but that is missing from the graph makes the build fail, not the
     * app.
     */
    @Binds
    abstract fun bindAdManagerRepository(impl: AdManagerRepositoryImpl): AdManagerRepository

    @Binds
    abstract fun bindStreamMessageFeatureFlagRepository(impl: StreamMessageFeatureFlagRepositoryImpl): StreamMessageFeatureFlagRepository

    @Binds
    abstract fun bindSymbolFeedRepository(impl: SymbolFeedRepositoryImpl): SymbolFeedRepository

    /**
     * Callers depend only on the AdManager interface, so swapping in a different implementation
     * means changing only this parameter type.
     */
    @Binds
    abstract fun bindAdManager(impl: AdManagerImpl): AdManager

    @Binds
    abstract fun bindMultiPriceDialogUseCase(impl: MultiPriceDialogUseCaseImpl): MultiPriceDialogUseCase

    @Binds
    abstract fun bindStreamMessageActionUseCase(impl: StreamMessageActionUseCaseImpl): StreamMessageActionUseCase

    @Binds
    abstract fun bindSymbolFeedDeeplinkUseCase(impl: SymbolFeedDeeplinkUseCaseImpl): SymbolFeedDeeplinkUseCase

    /**
     * SymbolFeedUseCase and SymbolFeedsMessageUseCaseV2 are separate interfaces with separate
     * Impls, and binding one does not satisfy a request for the other.
     */
    @Binds
    abstract fun bindSymbolFeedUseCase(impl: SymbolFeedUseCaseImpl): SymbolFeedUseCase

    @Binds
    abstract fun bindSymbolFeedsMessageUseCaseV2(impl: SymbolFeedsMessageUseCaseV2Impl): SymbolFeedsMessageUseCaseV2
}
