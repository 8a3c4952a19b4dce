/*
 * Hilt module installed in the singleton component that binds the TradePartnershipAnalytics
 * interface to TradePartnershipAnalyticsImpl, so every injection of the interface receives the
 * AnalyticsManager-backed implementation.
 */
package org.pelnenex.android.activity.tradepartnership.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipAnalytics
import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipAnalyticsImpl

@InstallIn(SingletonComponent::class)
@Module
abstract class TradePartnershipModule {
    @Binds
    abstract fun bindTradePartnershipAnalytics(impl: TradePartnershipAnalyticsImpl): TradePartnershipAnalytics
}
