/*
 * Tells Dagger Hilt which implementation to supply for the earnings-call repositories, use cases,
 * domain mappers and analytics interfaces. Because these are @Binds methods, Dagger generates no
 * bodies and simply forwards every request for an interface to its implementation. Each
 * implementation must therefore be constructible by Dagger itself, for instance through an @Inject
 * constructor, or the component fails to compile.
 */
package org.pelnenex.android.activity.earningscall.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalytics
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsImpl
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipAnalytics
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallSponsorshipAnalyticsImpl
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapperImpl
import org.pelnenex.android.activity.earningscall.domain.EarningsCallTranscriptDomainMapper
import org.pelnenex.android.activity.earningscall.domain.EarningsCallTranscriptDomainMapperImpl
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepositoryImpl
import org.pelnenex.android.activity.earningscall.repository.EarningsCallTranscriptRepository
import org.pelnenex.android.activity.earningscall.repository.EarningsCallTranscriptRepositoryImpl
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallSymbolWithDataUseCase
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallSymbolWithDataUseCaseImpl
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallTranscriptUseCase
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallTranscriptUseCaseImpl
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCaseImpl
import org.pelnenex.android.activity.earningscall.usecase.EarningsCountdownTimerUseCase
import org.pelnenex.android.activity.earningscall.usecase.EarningsCountdownTimerUseCaseImpl
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtil
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtilImpl

/**
 * Binds the earnings-call interfaces to their implementations in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EarningsCallModule {

    /**
     * No binding here carries a scope annotation, so whether one instance is shared or a new one
     * is built per injection depends on the implementation class's own scope.
     */
    @Binds
    abstract fun bindEarningsCallRepository(impl: EarningsCallRepositoryImpl): EarningsCallRepository

    @Binds
    abstract fun bindEarningsCallTranscriptRepository(impl: EarningsCallTranscriptRepositoryImpl): EarningsCallTranscriptRepository

    /**
     * Binding the same interface a second time in this component would be a compile-time
     * duplicate-binding error.
     */
    @Binds
    abstract fun bindEarningsCallUseCase(impl: EarningsCallUseCaseImpl): EarningsCallUseCase

    @Binds
    abstract fun bindEarningsCallTranscriptUseCase(impl: EarningsCallTranscriptUseCaseImpl): EarningsCallTranscriptUseCase

    @Binds
    abstract fun bindEarningsCountdownTimerUseCase(impl: EarningsCountdownTimerUseCaseImpl): EarningsCountdownTimerUseCase

    @Binds
    abstract fun bindEarningsCallSymbolWithDataUseCase(impl: EarningsCallSymbolWithDataUseCaseImpl): EarningsCallSymbolWithDataUseCase

    @Binds
    abstract fun bindEarningsCallDomainMapper(impl: EarningsCallDomainMapperImpl): EarningsCallDomainMapper

    @Binds
    abstract fun bindEarningsCallTranscriptDomainMapper(impl: EarningsCallTranscriptDomainMapperImpl): EarningsCallTranscriptDomainMapper

    /**
     * The two analytics interfaces are bound separately, so each can be injected and replaced on
     * its own.
     */
    @Binds
    abstract fun bindEarningsCallAnalytics(impl: EarningsCallAnalyticsImpl): EarningsCallAnalytics

    @Binds
    abstract fun bindEarningsCallSponsorshipAnalytics(impl: EarningsCallSponsorshipAnalyticsImpl): EarningsCallSponsorshipAnalytics
}
