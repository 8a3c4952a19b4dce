/*
 * Maps three subscription analytics interfaces to their implementations, so code that injects one
 * of these interfaces gets the matching Impl class. @Binds generates no code of its own, so Dagger
 * must be able to build each implementation itself, and any scope comes from the implementation
 * class rather than from this module.
 */
package org.pelnenex.android.activity.subscriptions.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalAnalyticsImpl
import org.pelnenex.android.activity.subscriptions.analytics.RevenueCatPurchaseAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.RevenueCatPurchaseAnalyticsImpl
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingPageAnalyticsImpl

/**
 * Binds the subscription screens' analytics in the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
internal abstract class SubscriptionsMarketingAnalyticsModule {
    @Binds
    abstract fun bindSubscriptionsMarketingPageAnalytics(impl: SubscriptionsMarketingPageAnalyticsImpl): SubscriptionsMarketingPageAnalytics

    @Binds
    abstract fun bindRevenueCatPurchaseAnalytics(impl: RevenueCatPurchaseAnalyticsImpl): RevenueCatPurchaseAnalytics

    /**
     * A second binding for the same interface in this component is a duplicate-binding compile
     * error, so a new implementation has to replace the one named here.
     */
    @Binds
    abstract fun bindEdgeModalAnalytics(impl: EdgeModalAnalyticsImpl): EdgeModalAnalytics
}
