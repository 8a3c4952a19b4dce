/*
 * Maps the subscription plans' repository, two use cases and two mappers to their implementations,
 * so code that injects one of these interfaces never names the concrete class. Changing which
 * implementation is used means editing only the matching method here.
 */
package org.pelnenex.android.activity.subscriptions.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.subscriptions.repository.SubscriptionsRepository
import org.pelnenex.android.activity.subscriptions.repository.SubscriptionsRepositoryImpl
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionFeatureInfoUseCase
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionFeatureInfoUseCaseImpl
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionsUseCase
import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionsUseCaseImpl
import org.pelnenex.android.activity.subscriptions.utils.RevenueCatProductMapper
import org.pelnenex.android.activity.subscriptions.utils.RevenueCatProductMapperImpl
import org.pelnenex.android.activity.subscriptions.utils.SubscriptionMapper
import org.pelnenex.android.activity.subscriptions.utils.SubscriptionMapperImpl

/**
 * Binds the subscription plans' repository, use cases and mappers in the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
internal abstract class SubscriptionsModule {
    /**
     * Dagger checks at compile time that the parameter type is assignable to the return type and
     * that it can construct the parameter; if either check fails, the build fails rather than the
     * app.
     */
    @Binds
    abstract fun bindSubscriptionsRepository(impl: SubscriptionsRepositoryImpl): SubscriptionsRepository

    @Binds
    abstract fun bindSubscriptionsUseCase(impl: SubscriptionsUseCaseImpl): SubscriptionsUseCase

    @Binds
    abstract fun bindSubscriptionFeatureInfoUseCase(impl: SubscriptionFeatureInfoUseCaseImpl): SubscriptionFeatureInfoUseCase

    /**
     * Dagger ignores the method name and picks the binding by its return type alone.
     */
    @Binds
    abstract fun bindRevenueCatProductMapper(impl: RevenueCatProductMapperImpl): RevenueCatProductMapper

    @Binds
    abstract fun bindSubscriptionMapper(impl: SubscriptionMapperImpl): SubscriptionMapper
}
