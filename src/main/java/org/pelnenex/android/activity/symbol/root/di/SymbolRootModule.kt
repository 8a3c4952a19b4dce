/*
 * Maps the symbol-root interfaces for analytics, mappers, repositories and use cases to their
 * implementations inside ViewModelComponent. Each @Binds method tells Hilt to hand out the named
 * Impl whenever the interface is requested, so Hilt must be able to construct every Impl itself,
 * as the @Inject constructors of the analytics and mapper classes allow. Because the module is
 * installed in ViewModelComponent, these interfaces can be injected into ViewModels and their
 * dependencies, but a SingletonComponent class asking for them fails to compile.
 */
package org.pelnenex.android.activity.symbol.root.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalyticsImpl
import org.pelnenex.android.activity.symbol.root.analytics.HelixSymbolAdAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.HelixSymbolAdAnalyticsImpl
import org.pelnenex.android.activity.symbol.root.analytics.TrendingTooltipAnalytics
import org.pelnenex.android.activity.symbol.root.analytics.TrendingTooltipAnalyticsImpl
import org.pelnenex.android.activity.symbol.root.mapper.GeminiAdMapper
import org.pelnenex.android.activity.symbol.root.mapper.GeminiAdMapperImpl
import org.pelnenex.android.activity.symbol.root.mapper.HelixSymbolAdMapper
import org.pelnenex.android.activity.symbol.root.mapper.HelixSymbolAdMapperImpl
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepository
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepositoryImpl
import org.pelnenex.android.activity.symbol.root.repository.TrendingTooltipRepository
import org.pelnenex.android.activity.symbol.root.repository.TrendingTooltipRepositoryImpl
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootAnalytics
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootAnalyticsImpl
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCase
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCaseImpl
import org.pelnenex.android.activity.symbol.root.usecase.TrendingTooltipUseCase
import org.pelnenex.android.activity.symbol.root.usecase.TrendingTooltipUseCaseImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class SymbolRootModule {
    /**
     * GeminiAdAnalyticsImpl needs AnalyticsManager, so AnalyticsManager must be reachable from
     * ViewModelComponent.
     */
    @Binds
    abstract fun bindGeminiAdAnalytics(impl: GeminiAdAnalyticsImpl): GeminiAdAnalytics

    @Binds
    abstract fun bindHelixSymbolAdAnalytics(impl: HelixSymbolAdAnalyticsImpl): HelixSymbolAdAnalytics

    @Binds
    abstract fun bindTrendingTooltipAnalytics(impl: TrendingTooltipAnalyticsImpl): TrendingTooltipAnalytics

    /**
     * The mapper bindings pull in SymbolUtilsV2, and HelixSymbolAdMapperImpl also needs
     * LocaleManagerUtils and AdManager.
     */
    @Binds
    abstract fun bindGeminiAdMapper(impl: GeminiAdMapperImpl): GeminiAdMapper

    @Binds
    abstract fun bindHelixSymbolAdMapper(impl: HelixSymbolAdMapperImpl): HelixSymbolAdMapper

    @Binds
    abstract fun bindSymbolRootRepository(impl: SymbolRootRepositoryImpl): SymbolRootRepository

    @Binds
    abstract fun bindTrendingTooltipRepository(impl: TrendingTooltipRepositoryImpl): TrendingTooltipRepository

    @Binds
    abstract fun bindSymbolRootAnalytics(impl: SymbolRootAnalyticsImpl): SymbolRootAnalytics

    @Binds
    abstract fun bindSymbolRootUseCase(impl: SymbolRootUseCaseImpl): SymbolRootUseCase

    @Binds
    abstract fun bindTrendingTooltipUseCase(impl: TrendingTooltipUseCaseImpl): TrendingTooltipUseCase
}
